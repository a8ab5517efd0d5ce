// Stand-in for the IntakeApplicationMethod code table entries.
package norvora.workspaceservices.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class IntakeApplicationMethodEntry extends CodeTableEntry {

  public static final String TABLENAME = "IntakeApplicationMethod";

  public static final IntakeApplicationMethodEntry ONLINE =
    new IntakeApplicationMethodEntry("IAM1");

  private IntakeApplicationMethodEntry(String code) {
    super(TABLENAME, code);
  }
}
