// Stand-in for the email address wrapper: a row of the EmailAddress table.
package norvora.piwrapper.impl;

import norvora.codetable.impl.RECORDSTATUSEntry;

public class EmailAddress extends Row {

  public EmailAddress() {
    super("EmailAddress", "emailAddressID");
  }

  public String getEmail() {
    return str("emailAddress");
  }

  public RECORDSTATUSEntry getLifecycleState() {
    return RECORDSTATUSEntry.get(str("statusCode"));
  }
}
