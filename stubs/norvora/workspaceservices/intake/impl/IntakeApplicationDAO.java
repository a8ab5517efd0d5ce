// Stand-in for the DAO of intake applications (table IntakeApplication).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.util.persistence.ReaderDAO;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class IntakeApplicationDAO implements ReaderDAO<Long, IntakeApplication> {

  @Override
  public IntakeApplication get(Long id) {
    return new IntakeApplication(Rows.get("IntakeApplication", "intakeApplicationID", id));
  }

  /** The application made from that data store root, or null. */
  public IntakeApplication readByRootEntityID(Long rootEntityID) {
    return RowEntity.first(IntakeApplication::new, "SELECT * FROM IntakeApplication WHERE rootEntityID=?"
      + " ORDER BY intakeApplicationID", rootEntityID);
  }

  public List<IntakeApplication> listByEnteredByUser(String userName) {
    return RowEntity.list(IntakeApplication::new, "SELECT * FROM IntakeApplication WHERE enteredByUser=?"
      + " ORDER BY submittedDateTime, intakeApplicationID", userName);
  }

  public List<IntakeApplication> listByUsernameAndApplicationType(String userName, IntakeApplicationType type) {
    return RowEntity.list(IntakeApplication::new, "SELECT * FROM IntakeApplication WHERE enteredByUser=?"
      + " AND intakeApplicationTypeID=? ORDER BY submittedDateTime, intakeApplicationID", userName, type.getID());
  }

  /** The applications of the citizen workspace account's user. */
  public List<IntakeApplication> listByCitizenWorkspaceAccount(CitizenWorkspaceAccountInfo account) {
    return listByEnteredByUser(account.getUserName());
  }
}
