// Stand-in for the referral DAO.
package norvora.referralwrapper.impl;

import norvora.piwrapper.impl.Row;

public class ReferralWrapperDAO {

  public ReferralWrapper get(Long id) {
    return Row.get(ReferralWrapper::new, id);
  }
}
