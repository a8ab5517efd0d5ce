// Stand-in for the core PhoneNumberDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class PhoneNumberDtls extends Struct<PhoneNumberDtls> {

  private static final long serialVersionUID = 1L;

  public String phoneAreaCode = "";
  public String phoneCountryCode = "";
  public String phoneExtension = "";
  public String phoneNumber = "";
  public long phoneNumberID;
}
