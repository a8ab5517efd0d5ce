// Stand-in for the IntakeApplicationStatus code table entries.
package norvora.workspaceservices.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class IntakeApplicationStatusEntry extends CodeTableEntry {

  public static final String TABLENAME = "IntakeApplicationStatus";

  public static final IntakeApplicationStatusEntry PENDING =
    new IntakeApplicationStatusEntry("IAS1");

  private IntakeApplicationStatusEntry(String code) {
    super(TABLENAME, code);
  }

  public static IntakeApplicationStatusEntry get(String code) {
    return (IntakeApplicationStatusEntry) lookup(TABLENAME, code,
      IntakeApplicationStatusEntry::new);
  }
}
