// Stand-in for the RESULTPAGEACTIONTYPE code table entries.
package norvora.codetable.impl;

public final class RESULTPAGEACTIONTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "RESULTPAGEACTIONTYPE";

  public static final RESULTPAGEACTIONTYPEEntry LAUNCHMOTIVATION =
    new RESULTPAGEACTIONTYPEEntry("RPA1");

  private RESULTPAGEACTIONTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static RESULTPAGEACTIONTYPEEntry get(String code) {
    return (RESULTPAGEACTIONTYPEEntry) lookup(TABLENAME, code, RESULTPAGEACTIONTYPEEntry::new);
  }
}
