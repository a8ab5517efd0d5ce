package norvora.citizenworkspace.resultspage.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Results page action detail structure
 */
public final class ResultsPageActionDtls extends Struct<ResultsPageActionDtls> {

  /**
   * The unique ID of the results page action.
   */
  public long resultsPageActionID = 0;

  /**
   * The state of the results the action is offered for.
   */
  public String state = "";

  /**
   * The type code of the action.
   */
  public String type = "";

  /**
   * The name of the results page action.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The URI the action opens.
   */
  public String uri = "";

  /**
   * The reference passed on when the action launches a motivation.
   */
  public String parameterReference = "";

  /**
   * The display order of the action.
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER", mandatory = false, base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Changing this value makes instances serialized under the old value fail to deserialize. Unset
   * fields hold 0 or an empty string.
   */
  private static final long serialVersionUID = 1L;
}
