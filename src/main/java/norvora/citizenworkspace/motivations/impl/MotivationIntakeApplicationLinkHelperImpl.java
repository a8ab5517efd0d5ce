/*
 * Runs when an intake application is submitted. It loads the citizen session named in the
 * submission and, if that session holds a motivation, inserts a link between the motivation and
 * the application. It then asks the result helper to refresh the motivation result from the
 * application.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.applicationprocessing.impl.SubmissionInformation;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.MotivationIntakeApplicationLinkHelper;

public class MotivationIntakeApplicationLinkHelperImpl
	implements
		MotivationIntakeApplicationLinkHelper {

	@Inject
	private MotivationResultHelper motivationResultHelper;

	@Inject
	private Provider<CitizenSession> citizenSessionProvider;

	@Inject
	private MotivationIntakeAppLinkDAO motivationIntakeApplicationLinkDAO;

	@Inject
	private MotivationDAO motivationDAO;

	protected MotivationIntakeApplicationLinkHelperImpl() {
		GuiceWrapper.getInjector().injectMembers(this);
	}

	@Override
	public void associateIntakeWithMotivationIfRequired(
		final IntakeApplication intakeApplication,
		final SubmissionInformation input)
		throws InformationalException, AppException {

		// The provided session must be loaded with the submission's session ID before its
		// motivation ID means anything.
		final CitizenSession citizenSession = citizenSessionProvider.get();
		citizenSession.loadSession(input.getSessionID());

		// A motivation ID of 0 means the session has no motivation, so nothing is linked and no
		// result is updated.
		if (0 == citizenSession.getMotivationID()) {
			return;
		}

		final Motivation motivation =
			motivationDAO.get(citizenSession.getMotivationID());

		final MotivationIntakeAppLink motivationIntakeApplicationLink =
			motivationIntakeApplicationLinkDAO.newInstance();
		motivationIntakeApplicationLink.setRelatedMotivation(motivation);
		motivationIntakeApplicationLink
			.setRelatedIntakeApplication(intakeApplication);
		// The link is inserted before the motivation result is updated from the application.
		motivationIntakeApplicationLink.insert();

		// populate Motivation Result with data from Intake App
		motivationResultHelper.updateMotivationResult(motivation,
			intakeApplication);
	}
}
