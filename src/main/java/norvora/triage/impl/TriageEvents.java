package norvora.triage.impl;

import norvora.triage.facade.struct.CreateReferralDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Events of the triage. The methods do nothing here; a binding to a subclass adds behaviour.
 */
public class TriageEvents {

  /**
   * Raised after a referral request was mailed to the provider.
   */
  public void referralEmailSentEvent(CreateReferralDetails details)
    throws AppException, InformationalException {
  }
}
