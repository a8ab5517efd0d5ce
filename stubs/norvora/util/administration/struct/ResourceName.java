// Stand-in for a resource store name.
package norvora.util.administration.struct;

import norvora.util.type.struct.Struct;

public final class ResourceName extends Struct<ResourceName> {

  private static final long serialVersionUID = 1L;

  public String name = "";
}
