package norvora.citizenaccount.facade.impl;

class ReferralAvailabilityImpl implements ReferralAvailability {

  /**
   * Referrals are available only when the referral class can be loaded.
   */
  @Override
  public Boolean isAvailabile() {
    // Assumes availability until the class lookup fails.
    boolean available = true;
    try {
      // Loads and initializes the class; only ClassNotFoundException is caught, so other linkage
      // errors propagate.
      Class.forName("norvora.referral.impl.Referral");
    } catch (ClassNotFoundException e) {
      available = false;
    }
    return available;
  }
}
