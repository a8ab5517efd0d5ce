/*
 * Declares the referral check; Guice injects ReferralAvailabilityImpl when no other binding
 * exists.
 */
package norvora.citizenaccount.facade.impl;

import com.google.inject.ImplementedBy;

@ImplementedBy(ReferralAvailabilityImpl.class)
public interface ReferralAvailability {
  public Boolean isAvailabile();
}
