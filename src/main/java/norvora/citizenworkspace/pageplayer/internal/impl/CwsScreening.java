/*
 * Routes the screening process between pages, mostly by creating a new ScreeningHelper on each
 * call and asking it for the next page. The forward and back steps use the helper's login-based
 * lookups. Saving swaps the login page for a resolver. Leaving the script before it completes
 * loads the citizen session, records the script execution on it, and adds the execution and player
 * IDs to the page parameters. The constructor's member injection fills the session provider, and
 * exitIEGScriptBeforeComplete needs it.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.ScreeningHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
 * Controls the flow of control in the screening process
 */
public class CwsScreening extends CwsProcessType {

  /**
   * Filled by injectMembers in the constructor, because getProcessType builds instances with new
   * rather than through the injector.
   */
  @Inject private Provider<CitizenSession> citizenSessionProvider;
  /**
   * Assigned only in exitIEGScriptBeforeComplete; holds the session last loaded by this instance.
   */
  private CitizenSession citizenSession;

  public CwsScreening() {
    GuiceWrapper.getInjector().injectMembers(this);

  }

  @Override
  public StorePageResult getPreviousPage(long sessionID) {
    ScreeningHelper helper = new ScreeningHelper();
    return helper.getLoginPreviousPageOnStart();
  }

  @Override
  public StorePageResult getNextPage(long sessionID, String username)
  throws AppException, InformationalException {
    ScreeningHelper helper = new ScreeningHelper();
    StorePageResult result = helper.getLoginNextPage(sessionID, username);
    return result;
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterComplete(ExitIEGScriptKey key)
      throws AppException, InformationalException {
    ScreeningHelper helper = new ScreeningHelper();
    return helper.getScreeningCompleteNext(key);
  }

  @Override
  public StorePageResult getNextPageSave(long sessionID, String username)
  throws InformationalException, AppException {

    ScreeningHelper helper = new ScreeningHelper();
    StorePageResult result = helper.getSaveInProgressScreeningNext(sessionID);
    // If the helper would send a saving user to the configured login page, the result is
    // redirected to the ResolveSaveScreening resolver. Any other page passes through unchanged.
    // nextPage must be non-null, since equals is called on it.
    if (result.nextPage.equals(Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_LOGIN))) {
      result.nextPage = "ResolveSaveScreening";
      result.pageType = "resolve";
    }
    return result;
  }

  @Override
  public StorePageResult getPreviousPageSave() {
    StorePageResult result = new StorePageResult();
    // Account creation counts as enabled when the property is unset, so going back goes to the
    // create-account-or-login page unless the property is explicitly false. pageType is left unset
    // in both cases.
    boolean enableAccountCreation = Configuration.getBooleanProperty(
        EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);
    if (!enableAccountCreation) {
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    } else {
      result.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_SAVE_SCR_CREATE_ACC_OR_LOGIN);
    }

    return result;
  }

  /**
   * Takes no arguments, so it does not override getNextPageSubmit(long, String); calls through the
   * base type still reach the base method.
   */
  public StorePageResult getNextPageSubmit() {
    throw new AppRuntimeException(new UnsupportedOperationException());
  }

  @Override
  public StorePageResult getPreviousPageSubmit() {
    throw new AppRuntimeException(new UnsupportedOperationException());
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptBeforeComplete(ExitIEGScriptKey key)
      throws InformationalException, AppException {
    ScreeningHelper helper = new ScreeningHelper();
    citizenSession = citizenSessionProvider.get();
    // The session must be loaded for this player before the script execution ID is written to it.
    citizenSession.loadSession(key.playerID);

    citizenSession.setScreeningScriptInfoID(key.iegExecutionID);
    ExitIEGScriptResult result = helper.getExitBeforeCompleteNext(key.playerID);
    // Appends to whatever the helper returned, with no separator before iegExecutionID. For
    // example, helper params "a=1&" with execution 42 and player 7 become
    // "a=1&iegExecutionID=42&playerID=7".
    result.pageParams += "iegExecutionID=" + key.iegExecutionID;
    result.pageParams += "&playerID=" + key.playerID;

    return result;
  }
}
