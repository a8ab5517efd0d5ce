// Stand-in for the BATCHPROCESSNAME code table constants.
package norvora.codetable;

public final class BATCHPROCESSNAME {

  public static final String CW_PURGE_CITIZEN_OLD_DATA = "BPN1";
  public static final String CW_PURGE_OFFLINE_DATA = "BPN2";

  private BATCHPROCESSNAME() {
  }
}
