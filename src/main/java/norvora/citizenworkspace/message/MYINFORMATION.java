/*
 * Holds the single MYINFORMATION catalog entry, whose key matches its field name.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the MYINFORMATION message catalog.
 */
public final class MYINFORMATION {

  private static final String C = "norvora.citizenworkspace.message.MYINFORMATION";

  public static final CatEntry INFO_EVIDENCE_TYPE_AND_COUNT =
    new CatEntry(C, "INFO_EVIDENCE_TYPE_AND_COUNT");

  private MYINFORMATION() {
  }
}
