// Stand-in for the core RetrieveConcernAccountDetails entity factory.
package norvora.core.fact;

import norvora.core.intf.RetrieveConcernAccountDetails;

public final class RetrieveConcernAccountDetailsFactory {

  private RetrieveConcernAccountDetailsFactory() {
  }

  public static RetrieveConcernAccountDetails newInstance() {
    return new RetrieveConcernAccountDetails() {
    };
  }
}
