/*
 * Composes the submission confirmation for an intake application by copying the confirmation page
 * title and text from the application's type into a message object and returning that object.
 */
package norvora.citizenworkspace.applicationprocessing.impl;

import com.google.inject.Inject;

import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;

/**
 * Implementation of ConfirmationMessageComposer interface.
 */
class ConfirmationMessageComposerImpl implements ConfirmationMessageComposer {

  @Inject
  private SubmissionConfirmationMessage submissionConfirmationMessage;

  @Override
  public SubmissionConfirmationMessage getConfirmationMessage(
    IntakeApplication intakeApplication) {

    final IntakeApplicationType intakeApplicationType =
      intakeApplication.getIntakeApplicationType();
    submissionConfirmationMessage.setTitle(
      intakeApplicationType.subConfirmPageTitle().getValue());

    submissionConfirmationMessage.setMessage(
      intakeApplicationType.subConfirmPageText().getValue());
    // Every call fills and returns the same injected instance, so a message this composer returned
    // earlier changes when the composer is called again.
    return submissionConfirmationMessage;
  }
}
