// Stand-in for the script player's script info search key.
package norvora.ieg.entity.struct;

import norvora.util.type.struct.Struct;

public final class SearchByScriptIDAndStatusKey extends Struct<SearchByScriptIDAndStatusKey> {

  public String scriptID = "";

  public String status = "";
}
