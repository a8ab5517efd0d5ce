/*
 * Carries one string field, type, which starts as an empty string.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Product delivery case type
 *
 */
public final class ProductDeliveryCase extends norvora.util.type.struct.Struct<ProductDeliveryCase>{

  private static final long serialVersionUID = -1726826593L;



  /**
   * This field uses the COMMENTS domain, not the CODETABLE_CODE base that type-code fields such as
   * Case.caseType use.
   */
  @DomainDefinitionAnnotation(main = "COMMENTS", mandatory = false, base = "COMMENTS")
  public String type="";




}
