// Stand-in for a referral of a citizen to a provider: a row of the Referral table.
package norvora.referralwrapper.impl;

import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.impl.Row;

public class ReferralWrapper extends Row {

  public ReferralWrapper() {
    super("Referral", "referralID");
  }

  public String getName() {
    return str("name");
  }

  public String getDescription() {
    return str("description");
  }

  public long getServiceOfferingID() {
    return lng("serviceOfferingID");
  }

  public ConcernRole getProvider() {
    return new ConcernRoleDAO().get(lng("providerConcernRoleID"));
  }
}
