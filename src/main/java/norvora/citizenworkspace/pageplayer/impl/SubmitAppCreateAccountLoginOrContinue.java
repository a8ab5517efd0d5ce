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
 * Page data processor class with submit logic for the combined Create
 * Account/Login page with the additional Continue option for dropped
 * submissions.
 *
 *
 */
public class SubmitAppCreateAccountLoginOrContinue implements PageDataProcessor {

  /**
   * Page selection field id.
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * The option to create account.
   */
  public static final String CREATE_ACCOUNT_OPTION = "CREATE_ACC";

  /**
   * The option to Login.
   */
  public static final String LOGIN_OPTION = "LOGIN";

  /**
   * The option to continue with the submission without an account.
   */
  public static final String CONTINUE_OPTION = "CONTINUE";

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private PagePlayerHelper pagePlayerHelper;

  /**
   * Default constructor.
   */
  public SubmitAppCreateAccountLoginOrContinue() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * On backward navigation nothing is validated or saved to history. On forward navigation the
   * selection is validated and the session moves to submit.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    // On backward navigation return the exit options page or the previous page
    if (pageData.isBackwardNavigation()) {

      final StorePageResult result = new StorePageResult();

      final boolean useDynamicPagePlayerPages = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_USE_DYNAMIC_PAGE_PLAYER_PAGES);

      if (useDynamicPagePlayerPages) {
        /**
         * Direct the page result to the configured exit intake options page.
         */
        CitizenSession citizenSession = citizenSessionProvider.get();
        // Loading the session is needed only to read the intake application type id for the exit
        // options page.
        citizenSession.loadSession(pageData.getExecutionId());
        result.nextPage =
          Configuration.getProperty(EnvVars.ENV_CW_PAGE_EXIT_INTAKE_OPTIONS);

        // pageParams is appended to rather than assigned, so any default value of the new result
        // is kept ahead of the id.
        result.pageParams += "&intakeApplicationTypeID=" + citizenSession
          .getIntakeScriptInfoDetails().getApplicationRelatedId();
        return result;
      } else {
        return pagePlayerHelper.getPreviousPage(pageData);
      }
    }

    /**
     * In the case of forward navigation read the selected option.
     */
    final String selection = pageData.getFieldValue(FIELD_ID);

    // An empty selection stops processing at the next line, so the branches below always have a
    // value. An unknown value leaves nextPage unset.
    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    /**
     * Based on the Page selection options, determine the next page.
     */
    if (CREATE_ACCOUNT_OPTION.equals(selection)) {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_CREATE_ACCOUNT);
    } else if (LOGIN_OPTION.equals(selection)) {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    } else if (CONTINUE_OPTION.equals(selection)) {
      // Continue replaces the whole result with the submission script details instead of setting
      // only nextPage.
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      result = helper.getCallSubmissionScriptDetails(pageData.getExecutionId(),
        TransactionInfo.getProgramUser());
    }
    /**
     * Move the session into the submit phase.
     */

    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pageData.getExecutionId());
    // The phase change and the history push are both made in memory before the single save.
    citizenSession.submitProcess();

    /**
     * Record the current page in the session history.
     */
    citizenSession.pushHistoryStack(pageData.getPageName());
    citizenSession.saveSession();

    return result;
  }

}
