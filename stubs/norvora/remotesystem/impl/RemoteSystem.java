// Stand-in for an outside system that life events can be sent to: a row of the RemoteSystem table.
package norvora.remotesystem.impl;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.piwrapper.impl.Row;
import norvora.workspaceservices.localization.impl.LocalizableText;

public class RemoteSystem extends Row {

  public RemoteSystem() {
    super("RemoteSystem", "remoteSystemID");
  }

  public String getSystemName() {
    return str("systemName");
  }

  public LocalizableText getDisplayName() {
    return new LocalizableText(str("displayName"));
  }

  public LocalizableText getDisplayDescription() {
    return new LocalizableText(str("displayDescription"));
  }

  public int getDisplayOrder() {
    return num("displayOrder");
  }

  public RECORDSTATUSEntry getStatus() {
    return RECORDSTATUSEntry.get(str("status"));
  }
}
