// Stand-in for the script editing facade: lists the scripts of the script store.
package norvora.ieg.facade.intf;

import norvora.ieg.dataaccess.impl.IEGScriptCache;
import norvora.ieg.facade.struct.IEGScriptSummaryDetails;
import norvora.ieg.facade.struct.IEGScriptSummaryDetailsList;

public class IEGScriptEditing {

  public IEGScriptSummaryDetailsList listAllScripts() {
    IEGScriptSummaryDetailsList list = new IEGScriptSummaryDetailsList();
    for (String[] s : IEGScriptCache.getInstance().scripts()) {
      IEGScriptSummaryDetails d = new IEGScriptSummaryDetails();
      d.scriptID = s[0];
      d.scriptType = s[1];
      list.dtls.add(d);
    }
    return list;
  }
}
