// Stand-in for the hook that links a submitted intake application to a motivation (bound by the portal).
package norvora.workspaceservices.intake.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.applicationprocessing.impl.SubmissionInformation;

public interface MotivationIntakeApplicationLinkHelper {

  void associateIntakeWithMotivationIfRequired(IntakeApplication intakeApplication, SubmissionInformation input)
    throws InformationalException, AppException;
}
