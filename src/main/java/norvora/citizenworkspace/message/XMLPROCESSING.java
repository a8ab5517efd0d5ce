/*
 * Holds the single XMLPROCESSING catalog entry, whose key matches its field name.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the XMLPROCESSING message catalog.
 */
public final class XMLPROCESSING {

  private static final String C = "norvora.citizenworkspace.message.XMLPROCESSING";

  public static final CatEntry ERR_PROCESSING_XML = new CatEntry(C, "ERR_PROCESSING_XML");

  private XMLPROCESSING() {
  }
}
