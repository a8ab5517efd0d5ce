// Stand-in for one code table item.
package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

public final class CTItem extends Struct<CTItem> {

  private static final long serialVersionUID = 1L;

  public String description = "";
}
