package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;

/**
 * Puts an intake application type in an application category.
 */
@ImplementedBy(ApplicationCategoryLinkImpl.class)
public interface ApplicationCategoryLink extends StandardEntity {

  /**
   * Read afresh from the stored type ID on every call, not held on the link.
   */
  IntakeApplicationType getIntakeApplicationType();
}
