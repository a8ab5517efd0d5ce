package norvora.citizenaccount.configuration.impl;

import com.google.inject.ImplementedBy;

/**
 * The interface for retrieving the citizen account participant message
 * configuration details.
 *
 */
@ImplementedBy(ParticipantMessageConfigImpl.class)
public interface ParticipantMessageConfig {

  /**
   * Returns true if messages need to be generated; false otherwise.
   *
   * @return generate message
   *
   */
  public boolean isGenerateMessage();

  /**
   * Returns the payment message expiry days.
   *
   * @return payment message expiry days
   *
   */
  public int getPaymentMessageExpiryDays();

  /**
   * Returns the effective days for meeting message.
   *
   * @return meeting message effective days
   *
   */
  public int getMeetingMessageEffectiveDays();

  /**
   * Returns the expiry days for application acknowledgment message.
   *
   * @return application acknowledgment message expiry days
   */
  public int getApplicationAcknowledgmentMessageExpiryDays();

}
