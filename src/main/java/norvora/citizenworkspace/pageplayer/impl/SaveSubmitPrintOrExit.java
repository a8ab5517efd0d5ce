package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;

/**
 * Page Data Processor for managing the "Save, submit, print or exit" page.
 */
public class SaveSubmitPrintOrExit
  implements PageDataProcessor {
  
  /** Identifies the field that contains the option selected by the user i.e. it's ID */
  public static final String FIELD_ID = "SELECTION";
  
  /** Option for saving the process details for later */
  public static final String SAVE_OPTION = "SAVE";
  
  /** Option for submitting the application */
  public static final String SUBMIT_OPTION = "SUBMIT";
  
  /** Option for printing to review the process data */
  public static final String PRINT_OPTION = "PRINT";
  
  /** Option for exiting the process */
  public static final String EXIT_OPTION = "EXIT";

  /**
   * Filled by the constructor's injectMembers call, like pagePlayerHelper below.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private PagePlayerHelper pagePlayerHelper;

  /**
   * Le Constructor.
   */
  public SaveSubmitPrintOrExit() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Save the users selection for the "Save, Submit, Print or Exit" page.  We then determine whether
   * the user is saving the process, submitting it, printing it or exiting the process.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {

    // Back navigation returns before validation, so going back works with no option selected. It
    // also skips the history push at the end.
    if (pageData.isBackwardNavigation()) {
      return pagePlayerHelper.getPreviousPage(pageData);
    }

    // Get selection
    String selection = pageData.getFieldValue(FIELD_ID);

    // If no option was selected.
    if (StringHelper.isEmpty(selection)) {
      // No Option Selected validation error.
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    // Throws when errors are recorded, so the branches below see a non-empty selection.
    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    // Select the appropriate page based on user selection
    if (SAVE_OPTION.equals(selection)) {
      // Save and print replace the result with the helper's own object. Submit copies fields from
      // a different result type instead.
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      result = helper.getSelectSaveApplicationNext(pageData.getExecutionId());

    } else if (SUBMIT_OPTION.equals(selection)) {
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      ExitIEGScriptResult res = helper.getSelectSubmitApplicationNext(pageData.getExecutionId());

      // Only nextPage, pageType and pageParams carry over from the script exit result.
      result.nextPage = res.nextPage;
      result.pageType = res.pageType;
      result.pageParams = res.pageParams;

      CitizenSession citizenSession = citizenSessionProvider.get();

      citizenSession.loadSession(pageData.getExecutionId());
      // Shows the back button on the two account pages that can follow submit. modify writes this
      // using the version number read from the loaded session.
      citizenSession.setBackButtonVisibility(Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_CREATE_ACC_OR_LOGIN), true);
      citizenSession.setBackButtonVisibility(Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_CREATE_ACC_LOGIN_OR_CONTINUE), true);
      citizenSession.modify(citizenSession.getVersionNo());

    } else if (PRINT_OPTION.equals(selection)) {
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      result = helper.getSelectPrintApplicationNext(pageData.getExecutionId());

      // Make the back button visible on the print and exit and save, print or exit pages.
      CitizenSession citizenSession = citizenSessionProvider.get();

      citizenSession.loadSession(pageData.getExecutionId());
      // Shows the back button on the print-and-exit and save-print-or-exit pages, written with
      // modify as in the submit branch.
      citizenSession.setBackButtonVisibility(Configuration.getProperty(EnvVars.ENV_CW_PAGE_PRINT_AND_EXIT), true);
      citizenSession.setBackButtonVisibility(Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_PRINT_OR_EXIT), true);
      citizenSession.modify(citizenSession.getVersionNo());

    } else if (EXIT_OPTION.equals(selection)) {
      // cancel the citizen app
      CitizenSession citizenSession = citizenSessionProvider.get();

      citizenSession.loadSession(pageData.getExecutionId());
      // The application is cancelled before routing to the citizen home page with the "resolve"
      // page type.
      citizenSession.cancelApplication();

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);
      result.pageType = "resolve";
    }

    // Push the page name onto the session history stack
    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pageData.getExecutionId());
    citizenSession.pushHistoryStack(pageData.getPageName());
    citizenSession.saveSession();

    return result;
  }
}
