// Stand-in for the script player's script info row.
package norvora.ieg.entity.struct;

import norvora.util.type.struct.Struct;

public final class IEGScriptInfoDtls extends Struct<IEGScriptInfoDtls> {

  public String scriptID = "";

  public String type = "";

  public String scriptVersion = "";

  public String status = "";
}
