/*
 * Handles the choice between creating an account and logging in when saving an application. The
 * citizen session is loaded first for both directions. Back navigation goes to exit-intake-options
 * when dynamic pages are on; otherwise it pops the session history, falling back to
 * SaveOrSubmitHelper when the history is empty. Forward navigation validates the selection, routes
 * to the create-account or login page, then saves the process and modifies the session.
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
import norvora.util.type.StringHelper;

/**
 * Process selection of Save Application Create Account Or Login
 */
public class SaveAppCreateAccountOrLogin implements PageDataProcessor {

  /**
   * ID of the selection field.
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * ID of the create account option.
   */
  public static final String CREATE_ACCOUNT_OPTION = "CREATE_ACC";

  /**
   * ID of the login option.
   */
  public static final String LOGIN_OPTION = "LOGIN";

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Constructs SaveAppCreateAccountOrLogin and injects dependencies
   */
  public SaveAppCreateAccountOrLogin() {

    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    // Loaded before the direction check because both branches need session state: the intake
    // script details or the history, and saveProcess/modify.
    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pageData.getExecutionId());

    if (pageData.isBackwardNavigation()) {

      final boolean useDynamicPagePlayerPages = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_USE_DYNAMIC_PAGE_PLAYER_PAGES);
      // When dynamic pages are on, the history stack is never popped, so it keeps its entries.
      if (useDynamicPagePlayerPages) {
        StorePageResult result = new StorePageResult();
        result.nextPage =
          Configuration.getProperty(EnvVars.ENV_CW_PAGE_EXIT_INTAKE_OPTIONS);
        // Appends the intake application-related ID to whatever pageParams already holds.
        result.pageParams +=
          "&intakeApplicationTypeID=" + citizenSession
            .getIntakeScriptInfoDetails().getApplicationRelatedId();
        return result;
      }

      citizenSession.loadSession(pageData.getExecutionId());
      // Popping removes the entry, and saveSession persists that, so each back step moves one page
      // further down the stack.
      String previousPage = citizenSession.popHistoryStack();
      citizenSession.saveSession();

      // Handle the case of not having a previous page defined.
      if (previousPage == null) {
        SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
        return helper
          .getSaveCreateAccOrLoginPreviousPage(pageData.getExecutionId());
      }

      StorePageResult result = new StorePageResult();
      result.nextPage = previousPage;
      return result;
    }

    String selection = pageData.getFieldValue(FIELD_ID);

    // Both a missing field and an empty value record the error; failIfErrorsExist throws it before
    // any session change.
    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();
    // A non-empty value matching neither option leaves nextPage unset, yet the save and modify
    // calls below still run.
    if (CREATE_ACCOUNT_OPTION.equals(selection)) {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_CREATE_ACCOUNT);
    } else if (LOGIN_OPTION.equals(selection)) {
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    }

    citizenSession.saveProcess();
    // Passes the version number read from the session that was loaded at the start of this call.
    citizenSession.modify(citizenSession.getVersionNo());
    return result;
  }

}
