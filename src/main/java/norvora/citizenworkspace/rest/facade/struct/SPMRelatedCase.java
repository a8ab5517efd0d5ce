/*
 * Identifies a related case in three ways: its case type code, its numeric id (0L by default) and
 * a case reference string.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * The related Case type
 *
 */
public final class SPMRelatedCase extends norvora.util.type.struct.Struct<SPMRelatedCase>{

  private static final long serialVersionUID = 1346400170L;

  @DomainDefinitionAnnotation(main = "CASE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String type="";

  /**
   * Uses the same CASE_ID domain as Case.caseId and CaseId.caseId.
   */
  @DomainDefinitionAnnotation(main = "CASE_ID", mandatory = false, base = "INTERNAL_ID")
  public long id=0L;

  @DomainDefinitionAnnotation(main = "CASE_REFERENCE", mandatory = false, base = "CASE_REFERENCE")
  public String caseReference="";


}
