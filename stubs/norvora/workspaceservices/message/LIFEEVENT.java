// Stand-in for the LIFEEVENT message catalog.
package norvora.workspaceservices.message;

import norvora.util.message.CatEntry;

public final class LIFEEVENT {

  private static final String C = "norvora.workspaceservices.message.LIFEEVENT";

  public static final CatEntry ERR_BUILDING_LIFE_EVENT = new CatEntry(C, "ERR_BUILDING_LIFE_EVENT");

  private LIFEEVENT() {
  }
}
