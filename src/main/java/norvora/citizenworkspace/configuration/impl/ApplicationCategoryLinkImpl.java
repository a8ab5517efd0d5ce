/*
 * Wraps an ApplicationCategoryLink row and resolves the intake application type it points at.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.struct.ApplicationCategoryLinkDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;

class ApplicationCategoryLinkImpl extends PlainEntityImpl<ApplicationCategoryLinkDtls>
  implements ApplicationCategoryLink {

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  protected ApplicationCategoryLinkImpl() {
  }

  @Override
  public IntakeApplicationType getIntakeApplicationType() {
    // Reads the stored intakeApplicationTypeID from the row and fetches that type through the
    // injected DAO on every call.
    return intakeApplicationTypeDAO.get(getDtls().intakeApplicationTypeID);
  }
}
