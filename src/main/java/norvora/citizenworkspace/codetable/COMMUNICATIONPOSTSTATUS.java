package norvora.citizenworkspace.codetable;

/**
 * Codes of the COMMUNICATIONPOSTSTATUS code table.
 */
public final class COMMUNICATIONPOSTSTATUS {

  public static final String TABLENAME = "COMMUNICATIONPOSTSTATUS";
  /**
   * The status stored on a new send-by-post tracker row.
   */
  public static final String RECORDED = "CPS01";

  private COMMUNICATIONPOSTSTATUS() {
  }
}
