/*
 * Holds the single MEETINGMESSAGEPERSISTEDMESSAGEHANDLER catalog entry, built from the catalog
 * name and a key equal to its field name.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the MEETINGMESSAGEPERSISTEDMESSAGEHANDLER message catalog.
 */
public final class MEETINGMESSAGEPERSISTEDMESSAGEHANDLER {

  private static final String C =
    "norvora.citizenworkspace.message.MEETINGMESSAGEPERSISTEDMESSAGEHANDLER";

  public static final CatEntry ERR_EXCEPTION_OCCURRED = new CatEntry(C, "ERR_EXCEPTION_OCCURRED");

  private MEETINGMESSAGEPERSISTEDMESSAGEHANDLER() {
  }
}
