// Stand-in for the events raised when an intake application has been submitted.
package norvora.workspaceservices.intake.impl;

public interface SendApplicationEvents {

  void applicationSubmitted(IntakeApplication intakeApplication);
}
