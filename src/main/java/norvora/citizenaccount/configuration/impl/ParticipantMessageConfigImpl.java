/*
 * Reads four citizen account message settings from configuration on each call: whether messages
 * are generated, and day counts for payment expiry, meeting effectiveness and application
 * acknowledgment expiry.
 */
package norvora.citizenaccount.configuration.impl;

import norvora.core.impl.EnvVars;
import norvora.util.resources.Configuration;

/**
 * The implementation class for ParticipantMessageConfig.
 *
 */
class ParticipantMessageConfigImpl implements ParticipantMessageConfig {

  /**
   * {@inheritDoc}
   */
  @Override
  public int getPaymentMessageExpiryDays() {

    return Configuration
      .getIntProperty(EnvVars.ENV_CITIZEN_ACCOUNT_PMT_MESSAGES_EXPIRY_DAYS);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getMeetingMessageEffectiveDays() {

    return Configuration.getIntProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_MEETING_MESSAGES_EFFECTIVE_DAYS);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isGenerateMessage() {

    // Unlike the contact and life event flags, no false default is passed, so an unset flag
    // follows the single-argument Configuration lookup.
    return Configuration
      .getBooleanProperty(EnvVars.ENV_CITIZEN_ACCOUNT_GENERATE_MESSAGES);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getApplicationAcknowledgmentMessageExpiryDays() {

    return Configuration.getIntProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_APPLICATION_ACKNOWLEDGEMENT_MESSAGES_EXPIRY_DAYS);
  }

}
