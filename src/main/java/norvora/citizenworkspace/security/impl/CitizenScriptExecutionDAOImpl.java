/*
 * Answers last-written queries for script executions by passing them to CitizenScriptInfoDAO.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.serviceplans.sl.struct.LastWrittenDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

class CitizenScriptExecutionDAOImpl implements CitizenScriptExecutionDAO {

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  protected CitizenScriptExecutionDAOImpl() {
    // Injects the DAO field, because instances made with new are not created by Guice.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public LastWrittenDetails getScriptExecutionLastUpdated(
      Long citizenScriptExecutionID)
      throws AppException, InformationalException {
    return citizenScriptInfoDAO
        .getScriptExecutionLastUpdated(citizenScriptExecutionID);
  }

}
