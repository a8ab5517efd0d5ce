/*
 * Checks which citizen account tabs ApplicationDynamicNavigationLoader reports as visible for a
 * given configuration. The home tab is visible in every checked case. The triage and activities
 * tabs appear only once their own configuration key is set, and cleanUp sets both keys back to
 * null after the test.
 */
package norvora.citizenaccount.navigation.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import norvora.core.impl.EnvVars;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.tab.impl.NavigationState;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The citizen account's tabs, as the page framework asks the loader before showing the bar. */
class NavigationJobsTest {

  @AfterEach
  void cleanUp() {
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_TRIAGE_ENABLED, null);
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_MY_ACTIVITIES_ENABLED, null);
  }

  private static String tabs() throws Exception {
    // The loader comes from the Guice injector so its bindings are used. It gets a fresh state, an
    // empty parameter map and three tab IDs, and the helper returns the three visibility flags in
    // that order, separated by spaces.
    NavigationState state = GuiceWrapper.getInjector().getInstance(ApplicationDynamicNavigationLoader.class)
      .loadNavState(new NavigationState(), new HashMap<>(), new String[] {"home", "triage", "activities"});
    return state.isVisible("home") + " " + state.isVisible("triage") + " " + state.isVisible("activities");
  }

  @Test
  void tabsFollowSettings() throws Exception {
    // With neither key set, only home is visible.
    assertEquals("true false false", tabs());
    // The value "YES" is enough to show the triage tab, and the activities tab stays hidden until
    // its own key is set.
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_TRIAGE_ENABLED, "YES");
    assertEquals("true true false", tabs());
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_MY_ACTIVITIES_ENABLED, "true");
    assertEquals("true true true", tabs());
  }
}
