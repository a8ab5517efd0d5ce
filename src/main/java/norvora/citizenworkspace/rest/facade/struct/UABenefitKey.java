package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The unique identifier of a benefit.
 */
public final class UABenefitKey extends Struct<UABenefitKey> {

  /**
   * The unique identifier of a product.
   */
  @DomainDefinitionAnnotation(main = "PRODUCT_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long benefit_id = 0L;

  /**
   * The field is named benefit_id but is declared in the PRODUCT_ID domain; an unset value reads
   * as 0.
   */
  private static final long serialVersionUID = 999795048L;
}
