package norvora.citizenworkspace.util.impl;

import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;
import norvora.util.resources.SMTPConnection;
import norvora.util.resources.SMTPMessage;
import norvora.util.resources.Trace;

/**
 * Sends mail to citizens through the mail host of the settings norvora.citizenworkspace.email.
 */
public class EmailUtility {

  /**
   * The sender address of the mail to citizens.
   *
   * @return the sender address
   */
  public String getEmailFrom() {
    return Configuration.getProperty(EnvVars.ENV_CW_EMAIL_FROM);
  }

  /**
   * Sends the message and logs that it was sent to the recipient.
   *
   * @param message the message
   * @param recipientName the name of the recipient, for the log
   * @throws AppException when the message cannot be sent
   */
  public void sendMail(SMTPMessage message, String recipientName) throws AppException {
    // Port 25 is used when no port is configured.
    final Integer port = Configuration.getIntProperty(EnvVars.ENV_CW_EMAIL_PORT);
    new SMTPConnection(null, Configuration.getProperty(EnvVars.ENV_CW_EMAIL_HOST),
      port == null ? 25 : port).sendMessage(message);
    // Logged only after sendMessage returns. A failed send throws before this line.
    Trace.kTopLevelLogger.info("Mail sent to " + recipientName);
  }
}
