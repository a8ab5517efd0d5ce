package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.LogicallyDeleteable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeApplication;

/**
 * Represents a link between a Motivation and an Intake Application.
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(MotivationIntakeAppLinkImpl.class)
public interface MotivationIntakeAppLink
	extends
		StandardEntity,
		Insertable,
		LogicallyDeleteable {
	
	/**
	 * @return The related Motivation.
	 */
	Motivation getRelatedMotivation();
	
	/**
	 * @return The related Intake Application.
	 */
	IntakeApplication getRelatedIntakeApplication();
	
	/**
	 * Sets the related motivation.
	 * @param motivation The motivation.
	 */
	void setRelatedMotivation(Motivation motivation);
	
	/**
	 * Sets the related intake application.
	 * @param intakeApplication The intake application.
	 */
	void setRelatedIntakeApplication(IntakeApplication intakeApplication);
}
