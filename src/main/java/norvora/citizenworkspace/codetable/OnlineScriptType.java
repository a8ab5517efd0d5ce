/*
 * Fixed string codes of the OnlineScriptType code table, one per kind of script. The private
 * constructor keeps the class from being instantiated.
 */
package norvora.citizenworkspace.codetable;

/**
 * Codes of the OnlineScriptType code table.
 */
public final class OnlineScriptType {

  public static final String TABLENAME = "OnlineScriptType";
  public static final String SCREENING = "OST01";
  public static final String FILTER_SCREENING = "OST02";
  public static final String TRIAGE = "OST03";
  public static final String INTAKE = "OST04";
  public static final String SUBMISSION = "OST05";
  public static final String LIFE_EVENT = "OST06";
  public static final String APPEAL = "OST07";

  private OnlineScriptType() {
  }
}
