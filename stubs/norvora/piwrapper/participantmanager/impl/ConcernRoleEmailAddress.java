// Stand-in for the concern role email address link: a row of the ConcernRoleEmailAddress table.
package norvora.piwrapper.participantmanager.impl;

import norvora.codetable.impl.EMAILTYPEEntry;
import norvora.piwrapper.impl.EmailAddress;
import norvora.piwrapper.impl.Row;

public class ConcernRoleEmailAddress extends Row {

  public ConcernRoleEmailAddress() {
    super("ConcernRoleEmailAddress", "concernRoleEmailAddressID");
  }

  public EmailAddress getEmailAddress() {
    return Row.get(EmailAddress::new, lng("emailAddressID"));
  }

  public EMAILTYPEEntry getType() {
    return EMAILTYPEEntry.get(str("typeCode"));
  }
}
