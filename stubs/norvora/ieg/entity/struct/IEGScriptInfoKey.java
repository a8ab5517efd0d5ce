// Stand-in for the script player's script info key.
package norvora.ieg.entity.struct;

import norvora.util.type.struct.Struct;

public final class IEGScriptInfoKey extends Struct<IEGScriptInfoKey> {

  public String scriptID = "";

  public String type = "";

  public String scriptVersion = "";
}
