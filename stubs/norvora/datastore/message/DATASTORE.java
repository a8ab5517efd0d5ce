// Stand-in for the DATASTORE message catalog.
package norvora.datastore.message;

import norvora.util.message.CatEntry;

public final class DATASTORE {

  private static final String C = "norvora.datastore.message.DATASTORE";

  public static final CatEntry RUN_NOSUCHSCHEMA = new CatEntry(C, "RUN_NOSUCHSCHEMA");

  private DATASTORE() {
  }
}
