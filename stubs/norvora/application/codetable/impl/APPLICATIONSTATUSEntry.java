// Stand-in for the APPLICATIONSTATUS code table entries.
package norvora.application.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class APPLICATIONSTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "APPLICATIONSTATUS";

  public static final APPLICATIONSTATUSEntry DISPOSED = new APPLICATIONSTATUSEntry("APS2");

  private APPLICATIONSTATUSEntry(String code) {
    super(TABLENAME, code);
  }
}
