// Stand-in for the script editor's script summary.
package norvora.ieg.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGScriptSummaryDetails extends Struct<IEGScriptSummaryDetails> {

  public String scriptID = "";

  public String scriptType = "";
}
