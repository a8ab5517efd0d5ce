/*
 * Turns a referral form into an email to a referral provider. Field initialisers read the maximum
 * address and message lengths from configuration. processPageData copies the page fields into a
 * CreateReferralDetails and collects every validation error before failing. On success it builds
 * the SMTP connection and message from TriageConfig, sends the message, raises a triage event, and
 * returns the Dismiss page. Nothing is sent unless validation passes, and the event fires only
 * after a successful send.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.core.impl.EnvVars;
import norvora.triage.facade.struct.CreateReferralDetails;
import norvora.triage.impl.TriageEvents;
import norvora.triage.internal.impl.TriageConfig;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.SMTPConnection;
import norvora.util.resources.SMTPMessage;
import norvora.util.resources.Trace;
import norvora.workspaceservices.message.TRIAGE;

/**
 * ReferMe Page Data Processor Queries arguments that have been set in the set
 * page processor, validates those details are acceptable and sends an email to
 * the triage referral address.
 */
public class ReferMe implements PageDataProcessor {

  @Inject
  TriageConfig triageConfig;
  @Inject
  TriageEvents triageEvents;

  /**
   * Parsed once per instance, at construction. A missing or non-numeric property makes
   * Integer.valueOf throw NumberFormatException, so the processor cannot be built. Field
   * initialisers run before the constructor body, so these values exist before injection.
   */
  final int addressMaxLength =
    Integer.valueOf(Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_REFERRAL_ADDRESS_MAX_LENGTH));
  final int messageMaxLength =
    Integer.valueOf(Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_REFERRAL_MESSAGE_MAX_LENGTH));

  /**
   * Constructs the ReferMe and injects dependencies
   */
  public ReferMe() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    // Build up the CreateReferralDetails struct with the details gathered from
    // the page.
    CreateReferralDetails details = new CreateReferralDetails();
    // Each field is read by its page field name. Every value except name may be null or empty and
    // is passed on as is.
    details.providerEmail = pageData.getFieldValue("providerEmail");
    details.name = pageData.getFieldValue("name");
    details.address = pageData.getFieldValue("address");
    details.homePhone = pageData.getFieldValue("homePhone");
    details.workPhone = pageData.getFieldValue("workPhone");
    details.cellPhone = pageData.getFieldValue("cellPhone");
    details.emailAddress = pageData.getFieldValue("emailAddress");
    details.message = pageData.getFieldValue("message");

    // Only null or the empty string counts as missing, so a name of spaces passes.
    if (details.name == null || details.name.equals("")) {

      ValidationHelper
        .addValidationError(
          new AppException(TRIAGE.ERR_FV_NAME_MUST_BE_ENTERED));

    }

    // validation checking for value lengths
    if (details.address != null && details.address.length() > addressMaxLength) {

      AppException address =
        new AppException(
          TRIAGE.ERR_FV_ADDRESS_TO_LONG);
      // The message argument is the raw configured string, not the parsed int, so the user sees
      // the limit as written in configuration.
      address.arg(Configuration
        .getProperty(EnvVars.ENV_CW_TRIAGE_REFERRAL_ADDRESS_MAX_LENGTH));
      ValidationHelper.addValidationError(address);

    }

    if (details.message != null && details.message.length() > messageMaxLength) {

      AppException comment = new AppException(TRIAGE.ERR_FV_COMMENT_TO_LONG);
      comment
        .arg(Configuration
          .getProperty(EnvVars.ENV_CW_TRIAGE_REFERRAL_MESSAGE_MAX_LENGTH));

      ValidationHelper.addValidationError(comment);
    }

    // Errors are only collected up to here, so the user gets every failure (name, address,
    // message) at once. If any exist this throws, and no email is built or sent.
    ValidationHelper.failIfErrorsExist();

    SMTPConnection smtpConnection =
      new SMTPConnection(null, triageConfig.getReferralEmailHost(), triageConfig.getReferralEmailHostPort());
    // The recipient is the providerEmail value taken from the page. The subject and body are both
    // generated by TriageConfig from the same details.
    SMTPMessage smtpMessage = new SMTPMessage(triageConfig.getReferralEmailFromAddress(),
      triageConfig.getReferralEmailSubject(details), details.providerEmail, "", "",
      triageConfig.getReferralEmailContent(details), triageConfig.getReferralEmailMimeType());

    // The event is raised only after sendMessage returns. If sending fails, the exception is
    // logged and rethrown, so no event fires and no Dismiss result is returned.
    try {
      smtpConnection.sendMessage(smtpMessage);
      triageEvents.referralEmailSentEvent(details);
    } catch (AppException e) {
      Trace.kTopLevelLogger.error(
        "Failed to send referral email: " + e.getClass().toString(),
        e);
      throw e;
    }

    StorePageResult returnObj = new StorePageResult();
    // The next page is the literal name Dismiss, not a configured page property.
    returnObj.nextPage = "Dismiss";
    return returnObj;
  }

}
