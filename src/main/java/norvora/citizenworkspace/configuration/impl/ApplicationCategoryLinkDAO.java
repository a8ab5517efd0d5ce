/*
 * Queries for active links between application categories and intake application types, from
 * either side.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;

import java.util.List;

@ImplementedBy(ApplicationCategoryLinkDAOImpl.class)
public interface ApplicationCategoryLinkDAO extends StandardDAO<ApplicationCategoryLink> {

  /**
   * Finds the active links of one intake application type, so all categories holding that type can
   * be found.
   */
  List<ApplicationCategoryLink> searchActiveByApplicationType(
    IntakeApplicationType intakeApplicationType);

  List<ApplicationCategoryLink> searchActiveByApplicationCategory(
    ApplicationCategory applicationCategory);
}
