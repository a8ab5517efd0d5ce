/*
 * Routes the login-or-continue page and moves the citizen session into its submit phase. When the
 * user goes back and dynamic page-player pages are enabled, it returns the configured exit-intake
 * page with the intake application-related ID appended. Otherwise going back asks PagePlayerHelper
 * for the previous page and runs presubmitProcess if the session is in the SUBMIT phase. Going
 * forward, it requires a selection, builds the login or submission-script result, then updates and
 * saves the session. In every branch, loadSession with the execution ID comes before any other
 * session call.
 */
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
 * Processes the data for the login-or-continue question page shown before
 * submitting an application. The subsequent page is either the login page
 * or the submission script; backward navigation returns to the previous page.
 */
public class SubmitAppLoginOrContinue  implements PageDataProcessor {

  /**
   * Form field that holds the user's choice, compared against the two option constants below.
   */
  public static final String FIELD_ID = "SELECTION";
  public static final String LOGIN_OPTION = "LOGIN";
  public static final String CONTINUE_OPTION = "CONTINUE";

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private PagePlayerHelper pagePlayerHelper;

  public SubmitAppLoginOrContinue(){
    // Inject
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /** {@inheritDoc} */
  @Override
  public final StorePageResult processPageData(
    final PageDataAccess pageData) throws AppException,
      InformationalException {

    // Backward navigation returns early, so it skips both the selection validation and the forward
    // move to the submit phase.
    if (pageData.isBackwardNavigation()) {
      boolean useDynamicPagePlayerPages = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_USE_DYNAMIC_PAGE_PLAYER_PAGES);

      if (useDynamicPagePlayerPages) {
        StorePageResult result = new StorePageResult();
        CitizenSession citizenSession = citizenSessionProvider.get();

        citizenSession.loadSession(pageData.getExecutionId());

        result.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_EXIT_INTAKE_OPTIONS);
        // Appends the application-related ID as a query parameter, for example
        // "&intakeApplicationTypeID=42" for ID 42; this branch does not save the session.
        result.pageParams += "&intakeApplicationTypeID="
          + citizenSession.getIntakeScriptInfoDetails().getApplicationRelatedId();
        return result;
      } else {
        StorePageResult result = pagePlayerHelper.getPreviousPage(pageData);

        CitizenSession citizenSession = citizenSessionProvider.get();

        citizenSession.loadSession(pageData.getExecutionId());

        final String currentProcessState = citizenSession
          .getCurrentProcessPhase().name();
        final String submitProcessState =
          PagePlayerState.CwsProcessPhase.SUBMIT.name();

        // The two enum names are compared, so presubmitProcess runs only when the session is
        // already in the SUBMIT phase, and the session is saved in either case.
        if (currentProcessState.equals(submitProcessState)) {
          citizenSession.presubmitProcess();
        }

        // Save the session
        citizenSession.saveSession();
        return result;
      }
    }

    String selection = pageData.getFieldValue(FIELD_ID);

    // validate
    if(StringHelper.isEmpty(selection)){
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }
    // Processing stops here when nothing was chosen, so the branches below see a non-empty
    // selection.
    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    // A non-empty value that matches neither option leaves the result with no next page set, yet
    // the session below still moves to the submit phase.
    if (LOGIN_OPTION.equals(selection)){
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    } else if (CONTINUE_OPTION.equals(selection)){
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      result = helper.getCallSubmissionScriptDetails(
        pageData.getExecutionId(), TransactionInfo.getProgramUser());
    }

    CitizenSession citizenSession = citizenSessionProvider.get();

    // move the session to the submit phase and save it
    citizenSession.loadSession(pageData.getExecutionId());
    // These session steps run after the result is built, whichever option was chosen: the phase
    // changes to submit, the current page name is pushed onto the history stack, and the session
    // is saved.
    citizenSession.submitProcess();
    citizenSession.pushHistoryStack(pageData.getPageName());
    citizenSession.saveSession();

    return result;

  }

}
