// Stand-in for the link of an intake application type to a program type (table ApplicationTypeProgramLink).
package norvora.workspaceservices.intake.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class ApplicationTypeProgramLink extends RowEntity {

  public ApplicationTypeProgramLink(Map<String, Object> row) {
    super("ApplicationTypeProgramLink", "applicationTypeProgramLinkID", row);
  }

  public IntakeApplicationType getIntakeApplicationType() {
    return new IntakeApplicationTypeDAO().get(lng("intakeApplicationTypeID"));
  }
}
