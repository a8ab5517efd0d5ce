package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Citizen Workspace Services.
 *
 */
public interface CitizenWorkspaceServices {

  /**
   * This method is called after completing IEG Scripts. The method will open
   * the citizen session and call exitIEGScriptAfterComplete.
   * 
   * @param exitIEGScriptKey the key of the completed script
   * 
   * @return ExitIEGScriptResult
   */
  public ExitIEGScriptResult
    exitIEGScriptAfterComplete(final ExitIEGScriptKey exitIEGScriptKey)
      throws AppException, InformationalException;
}
