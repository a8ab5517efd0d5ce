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
 * Page data processor class with submit logic for the combined Create
 * Account/Login page.
 *
 *
 *
 */
public class SubmitAppCreateAccountOrLogin implements PageDataProcessor {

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

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private PagePlayerHelper pagePlayerHelper;

  /**
   * Default constructor.
   */
  public SubmitAppCreateAccountOrLogin() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * The backward path either exits to the intake options page or returns to the previous page. The
   * forward path moves the session into the submit phase.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {
    // On backward navigation return the exit options page or the previous page
    if (pageData.isBackwardNavigation()) {

      final boolean useDynamicPagePlayerPages = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_USE_DYNAMIC_PAGE_PLAYER_PAGES);

      if (useDynamicPagePlayerPages) {
        /**
         * Direct the page result to the configured exit intake options page.
         */
        final StorePageResult result = new StorePageResult();
        CitizenSession citizenSession = citizenSessionProvider.get();
        citizenSession.loadSession(pageData.getExecutionId());
        result.nextPage =
          Configuration.getProperty(EnvVars.ENV_CW_PAGE_EXIT_INTAKE_OPTIONS);
        result.pageParams += "&intakeApplicationTypeID=" + citizenSession
          .getIntakeScriptInfoDetails().getApplicationRelatedId();
        return result;
      } else {
        final StorePageResult result = pagePlayerHelper.getPreviousPage(pageData);
        CitizenSession citizenSession = citizenSessionProvider.get();
        citizenSession.loadSession(pageData.getExecutionId());
        String currentProcessState = citizenSession.getCurrentProcessPhase()
          .name();
        // Phases are compared by enum name. Only a session in SUBMIT is stepped back to
        // pre-submit, and other phases are saved unchanged.
        String submitProcessState = PagePlayerState.CwsProcessPhase.SUBMIT.name();
        // step back from the submit phase to the pre-submit phase
        if (currentProcessState.equals(submitProcessState)) {
          citizenSession.presubmitProcess();
        }
        citizenSession.saveSession();
        return result;
      }
    }

    /**
     * In the case of forward navigation read the selected option.
     */
    final String selection = pageData.getFieldValue(FIELD_ID);

    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    /**
     * Based on the Page selection options, determine the next page.
     */
    if (CREATE_ACCOUNT_OPTION.equals(selection)) {
      // Any value other than the two options passes validation but leaves nextPage unset.
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_CREATE_ACCOUNT);
    } else if (LOGIN_OPTION.equals(selection)) {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    }
    /**
     * Move the session into the submit phase.
     */
    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pageData.getExecutionId());
    citizenSession.submitProcess();
    /**
     * Record the current page in the session history.
     */
    citizenSession.pushHistoryStack(pageData.getPageName());
    // The save is done through a version-checked modify using the loaded version number, unlike
    // the saveSession call used on the backward path.
    citizenSession.modify(citizenSession.getVersionNo());
    return result;
  }

}
