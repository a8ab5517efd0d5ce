// Stand-in for the IEGSCRIPTSTATUS code table entries.
package norvora.ieg.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class IEGSCRIPTSTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "IEGSCRIPTSTATUS";

  public static final IEGSCRIPTSTATUSEntry ACTIVE = new IEGSCRIPTSTATUSEntry("ISS1");

  private IEGSCRIPTSTATUSEntry(String code) {
    super(TABLENAME, code);
  }
}
