/*
 * Returns the form selection result as one XML string in the result field, which starts empty
 * until set.
 */
package norvora.citizenworkspace.facade.struct;

public final class ListFormsResult
  extends norvora.util.type.struct.Struct<ListFormsResult> {

  /**
   * XML data for result
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_FORM_SELECT", base = "CW_FORM_SELECT", mandatory = false)
  public String result = "";

  private static final long serialVersionUID = -1726826593L;
}
