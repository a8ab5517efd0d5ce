package norvora.citizenaccount.navigation.impl;

import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.tab.impl.DynamicNavStateLoader;
import norvora.util.tab.impl.NavigationState;

import java.util.Map;

/**
 * Implementation of {@link DynamicNavStateLoader}. This class is used to check
 * if the "Triage" and "My Activities" tabs should be enabled or not.
 *
 */
public class ApplicationDynamicNavigationLoader implements
  DynamicNavStateLoader {

  /**
   * ID of the "Triage" tab element.
   */
  private final static String kTriageElementID = "triage";

  /**
   * ID of the "My Activities" tab element.
   */
  private final static String kMyActivitiesElementID = "activities";

  /*
   * Hides the Triage tab and the My Activities tab when they are not
   * configured to be shown.
   */
  @Override
  public final NavigationState loadNavState(final NavigationState navigation,
    final Map<String, String> pageParameters, final String[] navItems)
    throws AppException,
      InformationalException {

    // Check if the "Triage" tab should be visible.
    if (!Configuration.getBooleanProperty(EnvVars.ENV_CITIZEN_ACCOUNT_TRIAGE_ENABLED)) {

      // Tabs are hidden only when the property is false. The navigation state passed in is changed
      // in place and also returned.
      navigation.setVisible(false, kTriageElementID);
    }

    // Check if the "My Activities" tab is enabled or not.
    if (!Configuration
      .getBooleanProperty(EnvVars.ENV_CITIZEN_ACCOUNT_MY_ACTIVITIES_ENABLED)) {

      navigation.setVisible(false, kMyActivitiesElementID);
    }

    return navigation;
  }
}
