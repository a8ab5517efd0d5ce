/*
 * Describes an evidence item by its type code, numeric id, comment text and status code.
 * SPMRequiredFor embeds one as relatedEvidence.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * The related evidence type
 *
 */
public final class SPMRelatedEvidence extends norvora.util.type.struct.Struct<SPMRelatedEvidence>{

  private static final long serialVersionUID = -849407226L;

  @DomainDefinitionAnnotation(main = "EVIDENCE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String type="";

  /**
   * The id uses the EVIDENCE_DESCRIPTOR_ID domain. Like the other long identifiers here, it
   * defaults to 0L.
   */
  @DomainDefinitionAnnotation(main = "EVIDENCE_DESCRIPTOR_ID", mandatory = false, base = "INTERNAL_ID")
  public long id=0L;

  @DomainDefinitionAnnotation(main = "COMMENTS", mandatory = false, base = "COMMENTS")
  public String text="";

  @DomainDefinitionAnnotation(main = "EVIDENCE_DESCRIPTOR_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status="";


}
