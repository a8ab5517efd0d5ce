// Stand-in for the internal (agency) user wrapper: a row of the Users table.
package norvora.piwrapper.user.impl;

import norvora.participant.impl.PhoneNumber;
import norvora.piwrapper.impl.EmailAddress;
import norvora.piwrapper.impl.Row;

public class InternalUser extends User {

  public InternalUser() {
    super("Users");
  }

  @Override
  public boolean isExternalUser() {
    return false;
  }

  /** Null for a user without an e-mail address; the phone numbers are references, read when first used. */
  public EmailAddress getEmailAddress() {
    return lng("emailAddressID") == 0 ? null : Row.ref(EmailAddress::new, lng("emailAddressID"));
  }

  public PhoneNumber getBusinessPhoneNumber() {
    return Row.ref(PhoneNumber::new, lng("businessPhoneID"));
  }

  public PhoneNumber getMobilePhoneNumber() {
    return Row.ref(PhoneNumber::new, lng("mobilePhoneID"));
  }

  public PhoneNumber getPagerNumber() {
    return Row.ref(PhoneNumber::new, lng("pagerID"));
  }

  public PhoneNumber getFaxNumber() {
    return Row.ref(PhoneNumber::new, lng("faxID"));
  }
}
