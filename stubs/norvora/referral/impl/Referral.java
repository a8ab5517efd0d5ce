// Stand-in for the referral entity of provider management: its presence tells callers that
// referrals to providers are available.
package norvora.referral.impl;

public final class Referral {

  private Referral() {
  }
}
