package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;

/**
 * Process selection to save or exit the motivation origin.
 */
public class SaveOrExitMotivation implements PageDataProcessor {

  /**
   * ID of the selection field.
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * ID of the save option.
   */
  public static final String SAVE_OPTION = "SAVE";

  /**
   * ID of the exit option.
   */
  public static final String EXIT_OPTION = "EXIT";

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Filled by the constructor's injectMembers call, together with the session provider.
   */
  @Inject
  private MotivationDAO motivationDAO;

  /**
   * Constructs SaveOrExitMotivation and injects dependencies
   */
  public SaveOrExitMotivation() {

    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    String selection = pageData.getFieldValue(FIELD_ID);

    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    // If it's not 'exit' then it's 'save' and the motivation is left as is;
    // either way the citizen home page is shown next.

    if (EXIT_OPTION.equals(selection)) {
      // Only the exit option changes the motivation. It is cancelled using the version number just
      // read.
      updateMotivation(pageData);
    }

    result.nextPage =
      Configuration.getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);
    result.pageType = "resolve";

    return result;

  }

  private void updateMotivation(PageDataAccess pageData)
    throws InformationalException {

    String motivationIDString = pageData.getFieldValue("motivationID");
    // A missing or non-numeric motivationID throws NumberFormatException before any lookup takes
    // place.
    long motivationID = Long.valueOf(motivationIDString);

    Motivation motivation = motivationDAO.get(motivationID);
    // The current version number is passed, so the cancel acts on the motivation as it was just
    // loaded.
    motivation.cancel(motivation.getVersionNo());

  }
}
