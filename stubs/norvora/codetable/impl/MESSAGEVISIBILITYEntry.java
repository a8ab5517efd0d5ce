// Stand-in for the MESSAGEVISIBILITY code table entries.
package norvora.codetable.impl;

public final class MESSAGEVISIBILITYEntry extends CodeTableEntry {

  public static final String TABLENAME = "MESSAGEVISIBILITY";

  public static final MESSAGEVISIBILITYEntry PUBLICUSERS = new MESSAGEVISIBILITYEntry("MV1");
  public static final MESSAGEVISIBILITYEntry LOGGEDINUSERS = new MESSAGEVISIBILITYEntry("MV2");
  public static final MESSAGEVISIBILITYEntry PUBLICANDLOGGEDINUSERS =
    new MESSAGEVISIBILITYEntry("MV3");

  private MESSAGEVISIBILITYEntry(String code) {
    super(TABLENAME, code);
  }

  public static MESSAGEVISIBILITYEntry get(String code) {
    return (MESSAGEVISIBILITYEntry) lookup(TABLENAME, code, MESSAGEVISIBILITYEntry::new);
  }
}
