/*
 * Wraps a single case identifier that defaults to 0L. It uses the same CASE_ID domain that Case
 * uses for its caseId.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Case identifier
 *
 */
public final class CaseId extends norvora.util.type.struct.Struct<CaseId>{

  private static final long serialVersionUID = 999795048L;

  @DomainDefinitionAnnotation(main = "CASE_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseId=0L;


}
