// Stand-in for an administrator's system message: a row of the SystemMessage table.
package norvora.participantmessages.systemmessages.impl;

import norvora.codetable.impl.MESSAGEVISIBILITYEntry;
import norvora.piwrapper.impl.Row;
import norvora.util.type.DateTime;
import norvora.workspaceservices.localization.impl.LocalizableText;

public class SystemMessage extends Row {

  public SystemMessage() {
    super("SystemMessage", "systemMessageID");
  }

  public LocalizableText messageTitle() {
    return new LocalizableText(str("title"));
  }

  public LocalizableText message() {
    return new LocalizableText(str("message"));
  }

  /** Who sees the message, or null if not set. */
  public MESSAGEVISIBILITYEntry getVisibility() {
    return val("visibility") == null ? null : MESSAGEVISIBILITYEntry.get(str("visibility"));
  }

  public boolean isPrioritized() {
    return bool("prioritized");
  }

  public DateTime getEffectiveDatetime() {
    return dateTime("effectiveDatetime");
  }
}
