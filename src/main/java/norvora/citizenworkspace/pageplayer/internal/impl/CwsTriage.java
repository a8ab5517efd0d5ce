/*
 * Directs the triage process. Going forward always starts the triage script through a resolver.
 * Finishing the script goes to the configured post-triage page. The back, save and
 * exit-before-complete steps return null instead of a result.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/**
 * Controls the flow of control in the triage process
 */
public class CwsTriage extends CwsProcessType {

  @Override
  public StorePageResult getNextPage(long sessionID, String username) {
    StorePageResult result = new StorePageResult();
    // Fixed entry point; the session ID and username are not consulted.
    result.nextPage = "StartTriageScript";
    result.pageType = "resolve";
    return result;
  }

  @Override
  public StorePageResult getPreviousPage(long sessionID) {
    // No result object; callers receive null and must handle it.
    return null;
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterComplete(ExitIEGScriptKey key) {

    ExitIEGScriptResult exitIEGScriptResult = new ExitIEGScriptResult();
    // Only nextPage is set; the other result fields keep their defaults.
    exitIEGScriptResult.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_POST_TRIAGE_SCRIPT);

    return exitIEGScriptResult;
  }

  @Override
  public StorePageResult getNextPageSave(long sessionID, String username)
      throws InformationalException, AppException {
    return null;
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptBeforeComplete(ExitIEGScriptKey key)
      throws InformationalException, AppException {
    return null;
  }
}
