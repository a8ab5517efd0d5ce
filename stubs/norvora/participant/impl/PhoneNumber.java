// Stand-in for the participant phone number wrapper: a row of the PhoneNumber table.
package norvora.participant.impl;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.piwrapper.impl.Row;

public class PhoneNumber extends Row {

  public PhoneNumber() {
    super("PhoneNumber", "phoneNumberID");
  }

  public String getCountryCode() {
    return str("phoneCountryCode");
  }

  public String getAreaCode() {
    return str("phoneAreaCode");
  }

  public String getNumber() {
    return str("phoneNumber");
  }

  public String getExtension() {
    return str("phoneExtension");
  }

  public RECORDSTATUSEntry getStatusCode() {
    return RECORDSTATUSEntry.get(str("statusCode"));
  }
}
