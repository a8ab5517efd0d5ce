package norvora.triage.internal.impl;

import norvora.core.impl.EnvVars;
import norvora.triage.facade.struct.CreateReferralDetails;
import norvora.util.resources.Configuration;

/**
 * Settings of the triage pages and of the referral mail (keys norvora.triage.*, defaults in
 * settings.properties).
 */
public class TriageConfig {

  public String getAlertImageNameAndLocation() {
    return Configuration.getProperty(EnvVars.ENV_TRIAGE_ALERT_IMAGE);
  }

  public String getMapPointIconPrefix() {
    return Configuration.getProperty(EnvVars.ENV_TRIAGE_MAP_POINT_ICON_PREFIX);
  }

  public IconSize getMapPointIconSize() {
    return new IconSize(Configuration.getIntProperty(EnvVars.ENV_TRIAGE_MAP_POINT_ICON_HEIGHT),
      Configuration.getIntProperty(EnvVars.ENV_TRIAGE_MAP_POINT_ICON_WIDTH));
  }

  public String getReferralEmailHost() {
    return Configuration.getProperty(EnvVars.ENV_TRIAGE_REFERRAL_EMAIL_HOST);
  }

  public int getReferralEmailHostPort() {
    final Integer port = Configuration.getIntProperty(EnvVars.ENV_TRIAGE_REFERRAL_EMAIL_PORT);
    return port == null ? 25 : port;
  }

  public String getReferralEmailFromAddress() {
    return Configuration.getProperty(EnvVars.ENV_TRIAGE_REFERRAL_EMAIL_FROM);
  }

  public String getReferralEmailMimeType() {
    return "text/plain";
  }

  public String getReferralEmailSubject(CreateReferralDetails details) {
    return "Referral request from " + details.name;
  }

  /**
   * The mail text: the citizen's details and message.
   */
  public String getReferralEmailContent(CreateReferralDetails details) {
    return "A citizen asks to be referred to your service.\n\nName: " + details.name
      + "\nAddress: " + text(details.address) + "\nHome phone: " + text(details.homePhone)
      + "\nWork phone: " + text(details.workPhone) + "\nCell phone: " + text(details.cellPhone)
      + "\nEmail: " + text(details.emailAddress) + "\n\n" + text(details.message) + "\n";
  }

  /**
   * A page field's value; an empty field comes as null.
   */
  private static String text(String value) {
    return value == null ? "" : value;
  }
}
