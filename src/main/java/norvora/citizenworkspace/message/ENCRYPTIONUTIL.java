/*
 * Holds the single ENCRYPTIONUTIL catalog entry, whose key matches its field name.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the ENCRYPTIONUTIL message catalog.
 */
public final class ENCRYPTIONUTIL {

  private static final String C = "norvora.citizenworkspace.message.ENCRYPTIONUTIL";

  public static final CatEntry ERR_ENCRYPTION_FAILURE = new CatEntry(C, "ERR_ENCRYPTION_FAILURE");

  private ENCRYPTIONUTIL() {
  }
}
