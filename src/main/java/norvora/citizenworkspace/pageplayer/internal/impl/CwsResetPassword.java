/*
 * Handles page flow for the password-reset process. Only the forward step works, and it returns a
 * fixed UIM page. The save, back and IEG-script exit steps each throw an AppRuntimeException that
 * carries the engine's unknown-process message.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.message.PAGEPLAYERENGINE;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Controls the flow of control in the reset password process
 */
public class CwsResetPassword extends CwsProcessType {

  /**
   * The sessionID and username are ignored. Finishing a password reset always goes to the user home
   * resolver page.
   */
  @Override
  public StorePageResult getNextPage(long sessionID, String username)
  throws AppException, InformationalException {
    StorePageResult returnObj = new StorePageResult();
    // Same result on every call, so any caller of this process always lands on the user home
    // resolver as a UIM page.
    returnObj.nextPage = "CitizenWorkspace_userHomeResolver";
    returnObj.pageType = "UIM";

    return returnObj;
  }

  /**
   * Throws the engine's unknown-process message, not the base-class UnsupportedOperationException.
   * The three overrides below do the same.
   */
  @Override
  public StorePageResult getNextPageSave(long sessionID, String username)
  throws InformationalException, AppException {
    throw new AppRuntimeException(PAGEPLAYERENGINE.ERR_UNKNOWN_PROCESS);
  }

  @Override
  public StorePageResult getPreviousPage(long sessionID) {
    throw new AppRuntimeException(PAGEPLAYERENGINE.ERR_UNKNOWN_PROCESS);
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterComplete(ExitIEGScriptKey key)
      throws InformationalException, AppException {
    throw new AppRuntimeException(PAGEPLAYERENGINE.ERR_UNKNOWN_PROCESS);
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptBeforeComplete(ExitIEGScriptKey key)
      throws InformationalException, AppException {
    throw new AppRuntimeException(PAGEPLAYERENGINE.ERR_UNKNOWN_PROCESS);
  }
}
