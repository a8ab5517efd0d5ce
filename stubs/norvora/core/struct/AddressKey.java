// Stand-in for the core AddressKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class AddressKey extends Struct<AddressKey> {

  private static final long serialVersionUID = 1L;

  public long addressID;
}
