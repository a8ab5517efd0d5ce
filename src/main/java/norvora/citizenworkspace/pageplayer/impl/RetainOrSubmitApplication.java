/*
 * Handles the retain-or-submit choice in an intake application. Back navigation returns straight
 * away with the previous page from PagePlayerHelper. Otherwise an empty selection fails
 * validation. SUBMIT deletes the user's in-progress applications and takes the submission-script
 * result from SaveOrSubmitHelper, and RETAIN resolves to the citizen home page. After either
 * branch, the page name is pushed onto the session history stack and the session is saved.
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
 * Process selection of Retain or Submit during an intake script
 */
public class RetainOrSubmitApplication implements PageDataProcessor {

  /**
   * ID of the selection field.
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * ID of the submit option.
   */
  public static final String SUBMIT_OPTION = "SUBMIT";

  /**
   * ID of the retain option.
   */
  public static final String RETAIN_OPTION = "RETAIN";

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private PagePlayerHelper pagePlayerHelper;

  /**
   * Constructs RetainOrSubmitApplication and injects dependencies
   */
  public RetainOrSubmitApplication() {

    // The class is constructed with new, so injection here is needed before pagePlayerHelper or
    // citizenSessionProvider are used.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    // Back navigation skips validation and the history push, so going back never adds this page to
    // the history.
    if (pageData.isBackwardNavigation()) {
      return pagePlayerHelper.getPreviousPage(pageData);
    }

    String selection = pageData.getFieldValue(FIELD_ID);

    // Checked only on forward navigation. The recorded error makes the next call throw.
    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    if (SUBMIT_OPTION.equals(selection)) {
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      // In-progress applications are cleared first, for this execution and program user, and then
      // the submission details are built for the same user.
      helper.deleteInProgressApplications(pageData.getExecutionId(),
        TransactionInfo.getProgramUser());
      result = helper.getCallSubmissionScriptDetails(pageData.getExecutionId(),
        TransactionInfo.getProgramUser());
    } else if (RETAIN_OPTION.equals(selection)) {
      // A non-empty value that is neither SUBMIT nor RETAIN leaves the result empty, but the
      // history push below still runs.
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);
      result.pageType = "resolve";
    }

    // Record this page in the session history so backward navigation works
    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pageData.getExecutionId());
    // The pushed name is what popHistoryStack later returns on back navigation, for example in
    // SaveAppCreateAccountOrLogin. Pushing happens only after validation, so rejected submissions
    // leave the history unchanged.
    citizenSession.pushHistoryStack(pageData.getPageName());
    citizenSession.saveSession();

    return result;
  }

}
