// Stand-in for the key of a script, given to script listeners.
package norvora.ieg.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGScriptKey extends Struct<IEGScriptKey> {

  public String scriptID = "";

  public String scriptType = "";

  public String scriptVersion = "";
}
