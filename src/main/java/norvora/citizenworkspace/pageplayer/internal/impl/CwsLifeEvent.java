/*
 * Acts as the process type for life events. It sends the next page to the fixed SelectLifeEvent
 * page and hands completed scripts to LifeEventHelper. It builds the after-submit exit from a
 * configured page property. Previous-page, save, and before-complete requests return null rather
 * than a result.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.LifeEventHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/**
 * Handle the life event flow
 */
public class CwsLifeEvent extends CwsProcessType {

  public CwsLifeEvent() {}

  @Override
  public StorePageResult getPreviousPage(long sessionID) {

    // No previous page for life events.
    return null;
  }

  @Override
  public StorePageResult getNextPage(long sessionID, String username) {

    // Only nextPage is set; every other field of the result keeps its default value.
    StorePageResult result = new StorePageResult();

    result.nextPage = "SelectLifeEvent";
    return result;
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {

    LifeEventHelper helper = new LifeEventHelper();
    return helper.getLifeEventSubmittedNext(key);
  }

  @Override
  public StorePageResult getNextPageSave(long sessionID, String username)
    throws InformationalException, AppException {

    // Not implemented for life events.
    return null;
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptBeforeComplete(
    ExitIEGScriptKey key) throws InformationalException, AppException {

    // Not implemented for life events.
    return null;
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterSubmit(ExitIEGScriptKey key)
    throws InformationalException, AppException {

    // The next page comes from configuration, and the player ID is copied from the key so the
    // player keeps the same session; no page parameters are added.
    ExitIEGScriptResult result = new ExitIEGScriptResult();
    result.nextPage = Configuration
        .getProperty(EnvVars.ENV_CW_SUBMIT_LIFE_EVENT);
    result.playerID = key.playerID;
    return result;
  }

}
