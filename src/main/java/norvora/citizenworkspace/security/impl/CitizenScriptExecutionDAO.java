package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.serviceplans.sl.struct.LastWrittenDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 *
 * DAO methods for citizen script execution entities.
 */

@ImplementedBy(CitizenScriptExecutionDAOImpl.class)
public interface CitizenScriptExecutionDAO {

  /**
   * Retrieves details of when the script execution with the unique identifier
   * passed in was last written.
   *
   * @param citizenScriptExecutionID
   *          The unique identifier
   *
   * @return the last written details
   */
  public LastWrittenDetails getScriptExecutionLastUpdated(
      Long citizenScriptExecutionID)
      throws AppException, InformationalException;

}
