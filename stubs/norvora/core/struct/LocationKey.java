// Stand-in for the core LocationKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class LocationKey extends Struct<LocationKey> {

  private static final long serialVersionUID = 1L;

  public long locationID;
}
