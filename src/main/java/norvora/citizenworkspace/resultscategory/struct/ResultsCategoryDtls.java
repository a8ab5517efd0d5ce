package norvora.citizenworkspace.resultscategory.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Results category detail structure
 */
public final class ResultsCategoryDtls extends Struct<ResultsCategoryDtls> {

  /**
   * The unique ID of the results category.
   */
  public long resultsCategoryID = 0;

  /**
   * The reference of the results category.
   */
  public String reference = "";

  /**
   * The name of the results category.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The help text of the results category.
   */
  public String helpText = "";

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
