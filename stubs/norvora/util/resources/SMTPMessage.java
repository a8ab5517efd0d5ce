// Stand-in for the platform's mail message.
package norvora.util.resources;

public class SMTPMessage {

  final String from;
  final String subject;
  final String to;
  final String cc;
  final String bcc;
  final String body;
  final String mimeType;

  public SMTPMessage(String from, String subject, String to, String cc, String bcc, String body, String mimeType) {
    this.from = from;
    this.subject = subject;
    this.to = to;
    this.cc = cc;
    this.bcc = bcc;
    this.body = body;
    this.mimeType = mimeType;
  }
}
