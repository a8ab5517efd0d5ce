/*
 * Holds the title and message of a submission confirmation. Both stay null until their setters are
 * called, and each getter returns the value last set.
 */
package norvora.citizenworkspace.applicationprocessing.impl;

/**
 * The title and message of a confirmation message.
 */
class SubmissionConfirmationMessageImpl implements SubmissionConfirmationMessage {

  private String title;

  private String message;

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public void setMessage(String message) {
    this.message = message;
  }
}
