// Stand-in for the script editor's list of script summaries.
package norvora.ieg.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class IEGScriptSummaryDetailsList extends Struct<IEGScriptSummaryDetailsList> {

  public final ValueList<IEGScriptSummaryDetails> dtls = new ValueList<>(IEGScriptSummaryDetails.class);
}
