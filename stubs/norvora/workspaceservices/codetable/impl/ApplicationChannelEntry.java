// Stand-in for the ApplicationChannel code table entries.
package norvora.workspaceservices.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class ApplicationChannelEntry extends CodeTableEntry {

  public static final String TABLENAME = "ApplicationChannel";

  public static final ApplicationChannelEntry ONLINE = new ApplicationChannelEntry("ACH1");

  private ApplicationChannelEntry(String code) {
    super(TABLENAME, code);
  }

  public static ApplicationChannelEntry get(String code) {
    return (ApplicationChannelEntry) lookup(TABLENAME, code, ApplicationChannelEntry::new);
  }
}
