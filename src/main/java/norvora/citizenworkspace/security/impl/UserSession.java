/*
 * Declares operations on a citizen's session that are marked for external access. They move
 * ownership to an account, run and save a screening, and fetch the current intake application
 * script execution. Each of them may raise AppException or InformationalException.
 */
package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.screening.impl.ScreeningResultsForDisplay;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * An object representation of the users session and data.
 */

@AccessLevel(AccessLevelType.EXTERNAL)
public interface UserSession {

  public void changeOwnership(
    CitizenWorkspaceAccountInfo accInfo)
    throws AppException, InformationalException;

  public ScreeningResultsForDisplay performScreening()
    throws InformationalException, AppException;

  public void saveScreening()
    throws AppException, InformationalException;

  public CitizenScriptExecution getCurrentIntakeApplicationScriptExecution()
    throws AppException, InformationalException;

}
