// Stand-in for the core PhoneNumberKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class PhoneNumberKey extends Struct<PhoneNumberKey> {

  private static final long serialVersionUID = 1L;

  public long phoneNumberID;
}
