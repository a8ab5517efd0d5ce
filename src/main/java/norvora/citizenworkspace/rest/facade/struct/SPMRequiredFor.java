/*
 * Names the data item a verification is required for, with comment text and a nested
 * SPMRelatedEvidence.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * The evidence required for this verification
 *
 */
public final class SPMRequiredFor extends norvora.util.type.struct.Struct<SPMRequiredFor>{

  private static final long serialVersionUID = -654074594L;

  @DomainDefinitionAnnotation(main = "VERIFIABLE_DATA_ITEM_NAME", mandatory = false, base = "CODETABLE_CODE")
  public String name="";

  @DomainDefinitionAnnotation(main = "COMMENTS", mandatory = false, base = "COMMENTS")
  public String text="";

  /**
   * Built at construction as an empty SPMRelatedEvidence, so callers can set its fields without
   * first assigning an object.
   */
  public SPMRelatedEvidence relatedEvidence = new SPMRelatedEvidence();


}
