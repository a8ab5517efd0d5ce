/*
 * Holds the single SAVEORSUBMITHELPER catalog entry, built from the catalog name and a key equal
 * to its field name.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the SAVEORSUBMITHELPER message catalog.
 */
public final class SAVEORSUBMITHELPER {

  private static final String C = "norvora.citizenworkspace.message.SAVEORSUBMITHELPER";

  public static final CatEntry ERR_NO_PDF_FORM_AND_SUBMISSION_SCRIPT =
    new CatEntry(C, "ERR_NO_PDF_FORM_AND_SUBMISSION_SCRIPT");

  private SAVEORSUBMITHELPER() {
  }
}
