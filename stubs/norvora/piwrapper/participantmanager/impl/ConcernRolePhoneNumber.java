// Stand-in for the concern role phone number link: a row of the ConcernRolePhoneNumber table.
package norvora.piwrapper.participantmanager.impl;

import norvora.codetable.impl.PHONETYPEEntry;
import norvora.participant.impl.PhoneNumber;
import norvora.piwrapper.impl.Row;

public class ConcernRolePhoneNumber extends Row {

  public ConcernRolePhoneNumber() {
    super("ConcernRolePhoneNumber", "concernRolePhoneNumberID");
  }

  public PhoneNumber getPhoneNumber() {
    return Row.get(PhoneNumber::new, lng("phoneNumberID"));
  }

  public PHONETYPEEntry getType() {
    return PHONETYPEEntry.get(str("typeCode"));
  }
}
