// Stand-in for the SENSITIVITY code table entries.
package norvora.codetable.impl;

public final class SENSITIVITYEntry extends CodeTableEntry {

  public static final String TABLENAME = "SENSITIVITY";

  public static final SENSITIVITYEntry MINIMUM = new SENSITIVITYEntry("SEN1");

  private SENSITIVITYEntry(String code) {
    super(TABLENAME, code);
  }

  public static SENSITIVITYEntry get(String code) {
    return (SENSITIVITYEntry) lookup(TABLENAME, code, SENSITIVITYEntry::new);
  }
}
