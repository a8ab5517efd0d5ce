/*
 * Entity for one link between a motivation and an intake application. It is stored as two IDs and
 * deleted logically rather than removed. Each getter resolves its ID through an injected DAO on
 * every call, and the setters keep only the other entity's ID.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.entity.struct.MotivationIntakeAppLinkDtls;
import norvora.citizenworkspace.message.impl.MOTIVATIONSExceptionCreator;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;

public class MotivationIntakeAppLinkImpl
	extends
		SingleTableLogicallyDeleteableEntityImpl<MotivationIntakeAppLinkDtls>
	implements
		MotivationIntakeAppLink {

	@Inject
	private MotivationDAO motivationDAO;
	@Inject
	private IntakeApplicationDAO intakeApplicationDAO;

	/**
	 * Instances are not built by the injector, so the DAO fields are injected here.
	 */
	protected MotivationIntakeAppLinkImpl() {
		GuiceWrapper.getInjector().injectMembers(this);
	}

	@Override
	public void crossFieldValidation() {
	}

	@Override
	public void crossEntityValidation() {
	}

	@Override
	public void mandatoryFieldValidation() {
		// An ID of 0 means that side was never set. Each missing side adds its own validation
		// error, so both problems can be reported together.
		if (0 == getDtls().motiveID) {
			ValidationHelper.addValidationError(
				MOTIVATIONSExceptionCreator.ERR_FV_MANDATORY_MOTIVATION());
		}
		if (0 == getDtls().intakeAppID) {
			ValidationHelper.addValidationError(MOTIVATIONSExceptionCreator
				.ERR_FV_MANDATORY_INTAKE_APPLICATION());
		}
	}

	@Override
	public Motivation getRelatedMotivation() {
		return motivationDAO.get(getDtls().motiveID);
	}

	@Override
	public IntakeApplication getRelatedIntakeApplication() {
		return intakeApplicationDAO.get(getDtls().intakeAppID);
	}

	@Override
	public void setRelatedMotivation(final Motivation motivation) {
		getDtls().motiveID = motivation.getID();
	}

	@Override
	public void setRelatedIntakeApplication(
		final IntakeApplication intakeApplication) {
		getDtls().intakeAppID = intakeApplication.getID();
	}
}
