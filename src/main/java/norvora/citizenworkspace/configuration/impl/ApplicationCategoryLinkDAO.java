package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;

@ImplementedBy(ApplicationCategoryLinkDAOImpl.class)
public interface ApplicationCategoryLinkDAO extends StandardDAO<ApplicationCategoryLink> {

  List<ApplicationCategoryLink> searchActiveByApplicationType(
    IntakeApplicationType intakeApplicationType);

  List<ApplicationCategoryLink> searchActiveByApplicationCategory(
    ApplicationCategory applicationCategory);
}
