/*
 * Holds the two RESTAPIMESSAGES catalog entries as CatEntry constants keyed by their own names.
 */
package norvora.citizenworkspace.rest.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the RESTAPIMESSAGES message catalog.
 */
public final class RESTAPIMESSAGES {

  /**
   * The class's fully qualified name, shared as the catalog name.
   */
  private static final String C = "norvora.citizenworkspace.rest.message.RESTAPIMESSAGES";

  public static final CatEntry NEXT_PAYMENT_TITLE = new CatEntry(C, "NEXT_PAYMENT_TITLE");
  public static final CatEntry NEXT_SINGLE_PAYMENT_TEXT =
    new CatEntry(C, "NEXT_SINGLE_PAYMENT_TEXT");

  private RESTAPIMESSAGES() {
  }
}
