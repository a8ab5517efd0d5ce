package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * References a provided benefit and its status
 */
public final class UAApplicationProgramBenefit extends Struct<UAApplicationProgramBenefit> {

  /**
   * The status of the benefit
   */
  @DomainDefinitionAnnotation(main = "CASE_STATUS_CODE", mandatory = false,
                                    base = "CODETABLE_CODE")
  public String status = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The identifier for the benefit
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long benefit_id = 0L;

  /**
   * status holds a code table code rather than display text and defaults to the empty string.
   */
  private static final long serialVersionUID = -276632772L;
}
