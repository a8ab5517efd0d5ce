package norvora.triage.internal.impl;

import norvora.core.impl.EnvVars;
import norvora.triage.facade.struct.CreateReferralDetails;
import norvora.triage.message.TRIAGECONFIG;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;

/**
 * Settings of the triage pages and of the referral mail (keys norvora.triage.*, defaults in
 * settings.properties); the texts of the mail come from the TRIAGECONFIG catalog.
 */
public class TriageConfig {

  /**
   * The name and location of the image shown beside an alert.
   *
   * @return the alert image
   */
  public String getAlertImageNameAndLocation() {
    return Configuration.getProperty(EnvVars.ENV_TRIAGE_ALERT_IMAGE);
  }

  /**
   * The prefix of the names of the icons that mark the services on the map.
   *
   * @return the icon prefix
   */
  public String getMapPointIconPrefix() {
    return Configuration.getProperty(EnvVars.ENV_TRIAGE_MAP_POINT_ICON_PREFIX);
  }

  /**
   * The height and width of the icons that mark the services on the map.
   *
   * @return the icon size
   */
  public IconSize getMapPointIconSize() {
    // Both settings are read on each call. A missing one leaves a null in the icon size, with no
    // default.
    return new IconSize(Configuration.getIntProperty(EnvVars.ENV_TRIAGE_MAP_POINT_ICON_HEIGHT),
      Configuration.getIntProperty(EnvVars.ENV_TRIAGE_MAP_POINT_ICON_WIDTH));
  }

  /**
   * The mail host the referral mail is sent through.
   *
   * @return the host name
   */
  public String getReferralEmailHost() {
    return Configuration.getProperty(EnvVars.ENV_TRIAGE_REFERRAL_EMAIL_HOST);
  }

  /**
   * The port of the mail host, 25 when not set.
   *
   * @return the port
   */
  public int getReferralEmailHostPort() {
    final Integer port = Configuration.getIntProperty(EnvVars.ENV_TRIAGE_REFERRAL_EMAIL_PORT);
    // Falls back to 25 so that a missing setting never unboxes a null.
    return port == null ? 25 : port;
  }

  /**
   * The address the referral mail is sent from.
   *
   * @return the from address
   */
  public String getReferralEmailFromAddress() {
    return Configuration.getProperty(EnvVars.ENV_TRIAGE_REFERRAL_EMAIL_FROM);
  }

  /**
   * The MIME type of the referral mail.
   *
   * @return the MIME type
   */
  public String getReferralEmailMimeType() {
    // Fixed at plain text, so the catalog texts must not depend on markup.
    return "text/plain";
  }

  /**
   * The subject of the referral mail, with the citizen's name.
   *
   * @param details the referral the citizen entered
   * @return the subject
   */
  public String getReferralEmailSubject(CreateReferralDetails details) {
    // The name is passed as it is. Unlike the content fields, a null name is not replaced with
    // empty text.
    return new LocalisableString(TRIAGECONFIG.INF_REFERRAL_EMAIL_SUBJECT).arg(details.name)
      .getMessage(TransactionInfo.getProgramLocale());
  }

  /**
   * The mail text: the citizen's details and message.
   *
   * @param details the referral the citizen entered
   * @return the mail text
   */
  public String getReferralEmailContent(CreateReferralDetails details) {
    // The argument order must match the placeholders of INF_REFERRAL_EMAIL_CONTENT: name, address,
    // home, work and cell phone, email, then message. Both texts use the program locale of the
    // current transaction.
    return new LocalisableString(TRIAGECONFIG.INF_REFERRAL_EMAIL_CONTENT).arg(details.name)
      .arg(text(details.address)).arg(text(details.homePhone)).arg(text(details.workPhone))
      .arg(text(details.cellPhone)).arg(text(details.emailAddress)).arg(text(details.message))
      .getMessage(TransactionInfo.getProgramLocale());
  }

  /**
   * A page field's value; an empty field comes as null.
   */
  private static String text(String value) {
    return value == null ? "" : value;
  }
}
