package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

/**
 * Process input data on pending dispositional applications page.
 *
 */
public class PendingDispositionApps implements PageDataProcessor {
  /**
   * The field identifier used to retrieve data on input forms
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * option constant for submit
   */
  public static final String SUBMIT_OPTION = "SUBMIT";

  /**
   * option constant for save
   */
  public static final String SAVE_OPTION = "SAVE";

  /**
   * option constant for discard selection
   */
  public static final String DISCARD = "DISCARD";

  /**
   * Session provider to retrieve the current session.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Initialize injection.
   */
  public PendingDispositionApps() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Offers submit, save or discard for an application while others are pending disposition.
   */
  @Override
  public StorePageResult processPageData(final PageDataAccess pageData)
    throws AppException, InformationalException {

    // An empty selection throws at failIfErrorsExist, so the branches below see a non-empty value.
    String selection = pageData.getFieldValue(FIELD_ID);

    // check user has selected an option
    if (StringHelper.isEmpty(selection)) {

      /*
       * Create error message which will inform the user that they need to
       * select one of the available options
       */
      CPValidationHelper
      .addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    // fail if any validation errors have been recorded
    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    if (SUBMIT_OPTION.equals(selection)) {
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      // Submit and save both act for the current program user, so the result depends on who is
      // logged in.
      result = helper.checkInprogressApplicationsOnSubmit(
          pageData.getExecutionId(), TransactionInfo.getProgramUser());
    } else if (SAVE_OPTION.equals(selection)) {
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      result = helper.getLoggedInUserSaveApplicationNext(
          pageData.getExecutionId(), TransactionInfo.getProgramUser());
    } else if (DISCARD.equals(selection)) {
      // Discard loads the session first so cancelApplication applies to this execution's
      // application.
      CitizenSession citizenSession = citizenSessionProvider.get();
      citizenSession.loadSession(pageData.getExecutionId());
      citizenSession.cancelApplication();
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);
      // After cancelling, the citizen home is reached through a resolve page.
      result.pageType = "resolve";
    }

    // An unknown selection returns an empty result with no next page.
    return result;

  }

}
