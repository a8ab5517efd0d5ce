package norvora.citizenworkspace.util.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;
import norvora.util.resources.SMTPConnection;
import norvora.util.resources.SMTPMessage;
import norvora.util.resources.Trace;

/** Sends mail to citizens through the mail host of the settings norvora.citizenworkspace.email. */
public class EmailUtility {

  public String getEmailFrom() {
    return Configuration.getProperty("norvora.citizenworkspace.email.from");
  }

  public void sendMail(SMTPMessage message, String recipientName) throws AppException {
    final Integer port = Configuration.getIntProperty("norvora.citizenworkspace.email.port");
    new SMTPConnection(null, Configuration.getProperty("norvora.citizenworkspace.email.host"),
      port == null ? 25 : port).sendMessage(message);
    Trace.kTopLevelLogger.info("Mail sent to " + recipientName);
  }
}
