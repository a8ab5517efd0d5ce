// Stand-in for the BPOADMINUSER message catalog.
package norvora.message;

import norvora.util.message.CatEntry;

public final class BPOADMINUSER {

  private static final String C = "norvora.message.BPOADMINUSER";

  public static final CatEntry ERR_ENCRYPTION_FAILED = new CatEntry(C, "ERR_ENCRYPTION_FAILED");

  private BPOADMINUSER() {
  }
}
