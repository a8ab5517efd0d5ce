// Stand-in for the key of one code table item.
package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

public final class CTItemKey extends Struct<CTItemKey> {

  private static final long serialVersionUID = 1L;

  public String tableName = "";
  public String code = "";
  public String locale = "";
}
