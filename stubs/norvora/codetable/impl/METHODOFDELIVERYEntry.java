// Stand-in for the METHODOFDELIVERY code table entries.
package norvora.codetable.impl;

public final class METHODOFDELIVERYEntry extends CodeTableEntry {

  public static final String TABLENAME = "METHODOFDELIVERY";

  public static final METHODOFDELIVERYEntry CHEQUE = new METHODOFDELIVERYEntry("MOD2");
  public static final METHODOFDELIVERYEntry EFT = new METHODOFDELIVERYEntry("MOD3");

  private METHODOFDELIVERYEntry(String code) {
    super(TABLENAME, code);
  }

  public static METHODOFDELIVERYEntry get(String code) {
    return (METHODOFDELIVERYEntry) lookup(TABLENAME, code, METHODOFDELIVERYEntry::new);
  }
}
