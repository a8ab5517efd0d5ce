// Stand-in for the CITIZENACTIVITIES message catalog.
package norvora.citizenactivities.message;

import norvora.util.message.CatEntry;

public final class CITIZENACTIVITIES {

  private static final String C = "norvora.citizenactivities.message.CITIZENACTIVITIES";

  public static final CatEntry ERR_NO_CITIZEN_ACTIVITY_TYPE =
    new CatEntry(C, "ERR_NO_CITIZEN_ACTIVITY_TYPE");

  private CITIZENACTIVITIES() {
  }
}
