// Stand-in for the IntakeProgramApplicationStatus code table entries.
package norvora.workspaceservices.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class IntakeProgramApplicationStatusEntry extends CodeTableEntry {

  public static final String TABLENAME = "IntakeProgramApplicationStatus";

  public static final IntakeProgramApplicationStatusEntry PENDING =
    new IntakeProgramApplicationStatusEntry("IPAS1");

  private IntakeProgramApplicationStatusEntry(String code) {
    super(TABLENAME, code);
  }

  public static IntakeProgramApplicationStatusEntry get(String code) {
    return (IntakeProgramApplicationStatusEntry) lookup(TABLENAME, code,
      IntakeProgramApplicationStatusEntry::new);
  }
}
