// Stand-in for the SCHEDULEDAPPOINTMENT message catalog.
package norvora.clientdiary.message;

import norvora.util.message.CatEntry;

public final class SCHEDULEDAPPOINTMENT {

  private static final String C = "norvora.clientdiary.message.SCHEDULEDAPPOINTMENT";

  public static final CatEntry INFO_DATE_STRING = new CatEntry(C, "INFO_DATE_STRING");

  private SCHEDULEDAPPOINTMENT() {
  }
}
