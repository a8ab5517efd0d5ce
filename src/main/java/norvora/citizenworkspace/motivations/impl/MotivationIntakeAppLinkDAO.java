/*
 * Declares data access for motivation to intake-application links and adds a lookup by the linked
 * intake application.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.IntakeApplication;

@ImplementedBy(MotivationIntakeAppLinkDAOImpl.class)
public interface MotivationIntakeAppLinkDAO
	extends
		StandardDAO<MotivationIntakeAppLink> {

	MotivationIntakeAppLink
		readByRelatedIntakeApplication(IntakeApplication intakeApplication);
}
