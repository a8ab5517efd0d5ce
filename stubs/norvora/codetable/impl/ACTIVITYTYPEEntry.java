// Stand-in for the ACTIVITYTYPE code table entries.
package norvora.codetable.impl;

public final class ACTIVITYTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "ACTIVITYTYPE";

  private ACTIVITYTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static ACTIVITYTYPEEntry get(String code) {
    return (ACTIVITYTYPEEntry) lookup(TABLENAME, code, ACTIVITYTYPEEntry::new);
  }
}
