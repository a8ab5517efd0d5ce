/*
 * A singleton DAO that finds the link for an intake application. It uses one shared adapter,
 * created in a static initializer, to read the row, and getEntity turns that row into a link
 * entity.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.impl.MotivationIntakeAppLinkAdapter;
import norvora.citizenworkspace.entity.struct.MotivationIntakeAppLinkDtls;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.IntakeApplication;

@Singleton
public class MotivationIntakeAppLinkDAOImpl
	extends
		StandardDAOImpl<MotivationIntakeAppLink, MotivationIntakeAppLinkDtls>
	implements
		MotivationIntakeAppLinkDAO{

	private static final MotivationIntakeAppLinkAdapter entityAdapter;

	static {
		entityAdapter = new MotivationIntakeAppLinkAdapter();
	}

	protected MotivationIntakeAppLinkDAOImpl() {
		super(entityAdapter, MotivationIntakeAppLink.class);
		GuiceWrapper.getInjector().injectMembers(this);
	}

	@Override
	public MotivationIntakeAppLink readByRelatedIntakeApplication(
		final IntakeApplication intakeApplication) {
		// The adapter is given the application's ID and the NORMAL record status code, so links
		// with any other record status are not returned.
		return getEntity(entityAdapter.readByIntakeApplication(
			intakeApplication.getID(), RECORDSTATUSEntry.NORMAL.getCode()));
	}
}
