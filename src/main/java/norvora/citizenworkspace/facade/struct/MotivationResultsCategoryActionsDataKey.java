/*
 * Selects results category actions by a motivation ID and a category ID; unlike the long
 * motivation ID, the category ID is a string in the RESULTS_CATEGORY_REFERENCE domain. Defaults
 * are 0L and an empty string.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationResultsCategoryActionsDataKey
  extends norvora.util.type.struct.Struct<MotivationResultsCategoryActionsDataKey> {

  /**
   * Motivation ID to retrieve results for
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long motivationID = 0L;

  /**
   * Category ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "RESULTS_CATEGORY_REFERENCE", base = "RESULTS_CATEGORY_REFERENCE", mandatory = false)
  public String categoryID = "";

  private static final long serialVersionUID = 137040931L;
}
