// Stand-in for the participant concern role wrapper: a row of the ConcernRole table.
package norvora.participant.impl;

import norvora.codetable.impl.CONCERNROLESTATUSEntry;
import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.piwrapper.impl.Address;
import norvora.piwrapper.impl.EmailAddress;
import norvora.piwrapper.impl.Row;
import norvora.piwrapper.webaddress.impl.WebAddress;

public class ConcernRole extends Row {

  public ConcernRole() {
    super("ConcernRole", "concernRoleID");
  }

  public String getName() {
    return str("concernRoleName");
  }

  public CONCERNROLETYPEEntry getConcernRoleType() {
    return CONCERNROLETYPEEntry.get(str("concernRoleType"));
  }

  public CONCERNROLESTATUSEntry getStatusCode() {
    return CONCERNROLESTATUSEntry.get(str("statusCode"));
  }

  /** The primary address, or null if none. */
  public Address getPrimaryAddress() {
    return lng("primaryAddressID") == 0 ? null : Row.get(Address::new, lng("primaryAddressID"));
  }

  public PhoneNumber getPrimaryPhoneNumber() {
    return lng("primaryPhoneNumberID") == 0 ? null
      : Row.get(PhoneNumber::new, lng("primaryPhoneNumberID"));
  }

  public EmailAddress getEmailAddress() {
    return lng("primaryEmailAddressID") == 0 ? null
      : Row.get(EmailAddress::new, lng("primaryEmailAddressID"));
  }

  public WebAddress getWebAddress() {
    return lng("primaryWebAddressID") == 0 ? null
      : Row.get(WebAddress::new, lng("primaryWebAddressID"));
  }
}
