// Stand-in for an application resource name.
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class ResourceName extends Struct<ResourceName> {

  private static final long serialVersionUID = 1L;

  public String name = "";
}
