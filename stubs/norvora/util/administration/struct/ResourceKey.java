// Stand-in for the key of a resource store entry.
package norvora.util.administration.struct;

import norvora.util.type.struct.Struct;

public final class ResourceKey extends Struct<ResourceKey> {

  private static final long serialVersionUID = 1L;

  public long resourceID;
}
