// Stand-in for the details of an imported script, given to script listeners.
package norvora.ieg.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGScriptContentImportDetails extends Struct<IEGScriptContentImportDetails> {

  public String scriptID = "";
}
