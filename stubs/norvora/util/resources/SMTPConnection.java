// Stand-in for the platform's mail connection: no mail server; a sent message is written to the
// log and recorded in the SentMail table.
package norvora.util.resources;

import norvora.util.exception.AppException;
import norvora.util.internal.Sql;

public class SMTPConnection {

  private final String host;
  private final int port;

  public SMTPConnection(String user, String host, int port) {
    this.host = host;
    this.port = port;
  }

  public void sendMessage(SMTPMessage m) throws AppException {
    Trace.kTopLevelLogger.info("Mail via " + host + ":" + port + " from " + m.from + " to " + m.to
      + ": " + m.subject);
    Sql.update("INSERT INTO SentMail (fromAddress, toAddress, cc, bcc, subject, body, mimeType, host, port)"
      + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", m.from, m.to, m.cc, m.bcc, m.subject, m.body, m.mimeType, host, port);
  }
}
