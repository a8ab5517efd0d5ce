/*
 * Serves two REST reads for the citizen workspace's post-submission pages. The submission message
 * is built only from keys in the PostSubmit property resource and holds no data about any
 * particular application. The confirmation message first loads the intake application by id and
 * turns a missing record into a 404. It then checks that the caller may access that application,
 * logging and rejecting the call when not. Only after that does it ask the composer for a title
 * and text built for that application.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.applicationprocessing.impl.ConfirmationMessageComposer;
import norvora.citizenworkspace.applicationprocessing.impl.SubmissionConfirmationMessage;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationConfirmationMessage;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationConfirmationMessageKey;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationSubmissionMessage;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceSecurityHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.util.LinkedList;

/**
 * Application and Message Services.
 */
public class ApplicationMessageAPI
  extends norvora.citizenworkspace.rest.facade.base.ApplicationMessageAPI {

  /** The submission messages properties file name. */
  private static final String kApplicationSubmissionMessagePropertiesFileName =
    "PostSubmit";

  private static final String kPageTitle = "Page.Title";

  private static final String kPageDescription = "Page.Description";

  private static final String kPostSubmitDescription = "PostSubmit.Description";

  /**
   * Its value fills the submission title, not the page title; field names and key names do not
   * line up one to one.
   */
  private static final String kPageDescriptionTitle =
    "Page.Description.Title";

  /**
   * Its value becomes the reference description shown with the submission.
   */
  private static final String kCodeDescription = "Code.Description";

  private static final String kPageDownloadLinkTitle =
    "Page.DownloadLink.Title";

  private static final String kSubmissionConfirmationMessage =
    "SubmissionConfirmation.Message";

  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  @Inject
  private CitizenWorkspaceSecurityHelper cwSecurityHelper;

  @Inject
  private LogHelper logHelper;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  @Inject
  private ConfirmationMessageComposer confirmationMessageComposer;

  public ApplicationMessageAPI() {

    // Fills the @Inject fields from the shared Guice injector; until this runs the helper, DAO,
    // composer and other injected fields are null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Read application submission messages from properties resource.
   *
   */
  @Override
  public UAApplicationSubmissionMessage readApplicationSubmissionMessage()
    throws AppException, InformationalException {

    final UAApplicationSubmissionMessage applicationSubmissionMessage =
      new UAApplicationSubmissionMessage();

    // Every field is read from the same PostSubmit resource; only the key changes from one lookup
    // to the next.
    applicationSubmissionMessage.pageTitle =
      resourceStoreHelper.getPropertyValue(
        kApplicationSubmissionMessagePropertiesFileName, kPageTitle);

    applicationSubmissionMessage.pageTitleDescription =
      resourceStoreHelper.getPropertyValue(
        kApplicationSubmissionMessagePropertiesFileName, kPageDescription);

    applicationSubmissionMessage.submissionDescription =
      resourceStoreHelper.getPropertyValue(
        kApplicationSubmissionMessagePropertiesFileName,
        kPostSubmitDescription);

    applicationSubmissionMessage.submissionTitle =
      resourceStoreHelper.getPropertyValue(
        kApplicationSubmissionMessagePropertiesFileName,
        kPageDescriptionTitle);

    applicationSubmissionMessage.downloadLinkTitle =
      resourceStoreHelper.getPropertyValue(
        kApplicationSubmissionMessagePropertiesFileName,
        kPageDownloadLinkTitle);

    applicationSubmissionMessage.submissionConfirmationMessage =
      resourceStoreHelper.getPropertyValue(
        kApplicationSubmissionMessagePropertiesFileName,
        kSubmissionConfirmationMessage);

    applicationSubmissionMessage.referenceDescription =
      resourceStoreHelper.getPropertyValue(
        kApplicationSubmissionMessagePropertiesFileName, kCodeDescription);

    return applicationSubmissionMessage;
  }

  /**
   * Read the confirmation message composed for the given intake application.
   *
   */
  @Override
  public UAApplicationConfirmationMessage readApplicationConfirmationMessage(
    final UAApplicationConfirmationMessageKey key)
    throws AppException, InformationalException {

    final UAApplicationConfirmationMessage applicationConfirmationMessage =
      new UAApplicationConfirmationMessage();

    // Starts null but is always assigned before use, because the catch below throws instead of
    // falling through.
    IntakeApplication intakeApplication = null;
    // Acquire the intake application record
    try {
      // The DAO lookup and the type read both sit inside the try, so a RecordNotFoundException
      // from either becomes the 404 carrying the requested id.
      intakeApplication = (IntakeApplication) intakeApplicationDAO
        .get(key.application_id);
      intakeApplication.getIntakeApplicationType();

    } catch (final RecordNotFoundException rnfe) {
      // If the application not found then throw an exception
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_NOT_FOUND(key.application_id);
    }

    // Verify that the user is permitted to view this information
    // If the user is not allowed to see this intake application then throw an
    // exception
    if (!cwSecurityHelper
      .checkPermittedToAccessIntakeApplication(intakeApplication)) {

      final LinkedList<String> messageArguments = new LinkedList<>();

      // The current program name is the single argument of the security log entry, so the entry
      // records the program name of the refused call.
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION,
        messageArguments);

      // Nothing is composed or returned for an application the caller may not access; this
      // exception ends the request after the violation has been logged.
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

    // Reached only after the record is found and access is granted. The composer's title and
    // message are copied unchanged into the response.
    final SubmissionConfirmationMessage confirmationMessage =
      confirmationMessageComposer.getConfirmationMessage(intakeApplication);

    applicationConfirmationMessage.title = confirmationMessage.getTitle();

    applicationConfirmationMessage.messageText =
      confirmationMessage.getMessage();

    return applicationConfirmationMessage;
  }

}
