// Stand-in for the BPOADMINEXTERNALUSER message catalog.
package norvora.message;

import norvora.util.message.CatEntry;

public final class BPOADMINEXTERNALUSER {

  private static final String C = "norvora.message.BPOADMINEXTERNALUSER";

  public static final CatEntry ERR_USER_XRV_DUPLICATE_RECORD =
    new CatEntry(C, "ERR_USER_XRV_DUPLICATE_RECORD");

  public static final CatEntry ERR_USER_XFV_PASSWORDS_DIFFERENT =
    new CatEntry(C, "ERR_USER_XFV_PASSWORDS_DIFFERENT");

  private BPOADMINEXTERNALUSER() {
  }
}
