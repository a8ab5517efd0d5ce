/*
 * Two fixed entries of the CWHomepagePanel code table, the left and right action panels. The
 * private constructor means no other instances can be made.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the CWHomepagePanel code table.
 */
public final class CWHomepagePanelEntry extends CodeTableEntry {

  public static final String TABLENAME = "CWHomepagePanel";

  public static final CWHomepagePanelEntry LEFTACTIONPANEL = new CWHomepagePanelEntry("CHP01");
  public static final CWHomepagePanelEntry RIGHTACTIONPANEL = new CWHomepagePanelEntry("CHP02");

  private CWHomepagePanelEntry(String code) {
    super(TABLENAME, code);
  }
}
