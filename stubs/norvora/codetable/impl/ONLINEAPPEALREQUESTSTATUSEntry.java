// Stand-in for the ONLINEAPPEALREQUESTSTATUS code table entries.
package norvora.codetable.impl;

public final class ONLINEAPPEALREQUESTSTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "ONLINEAPPEALREQUESTSTATUS";
  public static final ONLINEAPPEALREQUESTSTATUSEntry INPROGRESS = new ONLINEAPPEALREQUESTSTATUSEntry("OARS1");
  public static final ONLINEAPPEALREQUESTSTATUSEntry SUBMITTED = new ONLINEAPPEALREQUESTSTATUSEntry("OARS2");
  public static final ONLINEAPPEALREQUESTSTATUSEntry RECEIVED = new ONLINEAPPEALREQUESTSTATUSEntry("OARS3");

  private ONLINEAPPEALREQUESTSTATUSEntry(String code) {
    super(TABLENAME, code);
  }

  public static ONLINEAPPEALREQUESTSTATUSEntry get(String code) {
    return (ONLINEAPPEALREQUESTSTATUSEntry) lookup(TABLENAME, code, ONLINEAPPEALREQUESTSTATUSEntry::new);
  }
}
