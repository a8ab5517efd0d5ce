package norvora.citizenworkspace.resultscategory.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Category action detail structure
 */
public final class CategoryActionDtls extends Struct<CategoryActionDtls> {

  /**
   * The unique ID of the category action.
   */
  public long categoryActionID = 0;

  /**
   * The ID of the results category the action is offered for.
   */
  public long resultsCategoryID = 0;

  /**
   * The display state the action is offered in.
   */
  public String displayState = "";

  /**
   * The name of the category action.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The URI the action opens.
   */
  public String uri = "";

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
   * fields hold 0 or an empty string, never null.
   */
  private static final long serialVersionUID = 1L;
}
