// Stand-in for the script player's list of script info rows.
package norvora.ieg.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class IEGScriptInfoDtlsList extends Struct<IEGScriptInfoDtlsList> {

  public final ValueList<IEGScriptInfoDtls> dtls = new ValueList<>(IEGScriptInfoDtls.class);
}
