/*
 * Acts as the process type for motivation executions. The next page is always the resolve page
 * StartMotivation, and going back is handled by MotivationHelper for the given session. Save and
 * both script-exit hooks return null, so those calls yield no page.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.MotivationHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Process type for handling the Motivation Screen executions.
 */
public class CwsMotivation extends CwsProcessType {

  public CwsMotivation() {

  }

  @Override
  public StorePageResult getNextPage(long sessionID, String username)
    throws AppException, InformationalException {
    StorePageResult result = new StorePageResult();
    // A pageType of "resolve" goes with the fixed page name; sessionID and username play no part
    // in the result.
    result.nextPage = "StartMotivation";
    result.pageType = "resolve";
    return result;
  }

  @Override
  public StorePageResult getNextPageSave(long sessionID, String username)
    throws InformationalException, AppException {

    return null;
  }

  @Override
  public StorePageResult getPreviousPage(long sessionID) {
    MotivationHelper helper = new MotivationHelper();
    // The session ID is forwarded so the helper can work out the previous page for this particular
    // session.
    StorePageResult previousPage = helper.getPreviousPage(sessionID);
    return previousPage;
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {
    return null;
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptBeforeComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {
    return null;
  }
}
