// Stand-in for the core OtherAddressData struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class OtherAddressData extends Struct<OtherAddressData> {

  private static final long serialVersionUID = 1L;

  public String addressData = "";
}
