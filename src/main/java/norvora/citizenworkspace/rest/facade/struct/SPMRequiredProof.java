/*
 * Describes one proof that must be checked: its name and type codes, whether it is mandatory, a
 * usage code, a from-to date range and the group it belongs to, held as an SPMGroupReference.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Specifies the proofs that must be checked to verify this verification item
 *
 */
public final class SPMRequiredProof extends norvora.util.type.struct.Struct<SPMRequiredProof>{

  private static final long serialVersionUID = 2012433894L;

  @DomainDefinitionAnnotation(main = "VERIFICATION_ITEM_NAME", mandatory = false, base = "CODETABLE_CODE")
  public String name="";

  @DomainDefinitionAnnotation(main = "VERIFICATION_ITEM_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String type="";

  /**
   * Defaults to false, so a newly built entry counts as not mandatory until this is set.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean mandatory=false;

  @DomainDefinitionAnnotation(main = "VERIFICATION_ITEM_USAGE_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String usage="";

  /**
   * fromDate and toDate both start at Date.kZeroDate. Each is set on its own, and the struct keeps
   * no rule linking them.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date fromDate=norvora.util.type.Date.kZeroDate;

  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date toDate=norvora.util.type.Date.kZeroDate;

  /**
   * Starts as an empty SPMGroupReference whose id is 0L.
   */
  public SPMGroupReference group = new SPMGroupReference();


}
