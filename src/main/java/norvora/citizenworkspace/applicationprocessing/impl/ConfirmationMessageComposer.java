package norvora.citizenworkspace.applicationprocessing.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeApplication;

/**
 * Provides message composition functionality for intake confirmation pages
 * 
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(ConfirmationMessageComposerImpl.class)
public interface ConfirmationMessageComposer {

  /**
   * Gets the confirmation message for the specified intake application.
   * 
   * @param intakeApplication The intake application
   *
   * @return confirmationMessage The confirmation message
   */
  public SubmissionConfirmationMessage getConfirmationMessage(
    final IntakeApplication intakeApplication);
}
