/*
 * Pairs a case identifier with a person identifier. Both are longs that default to 0L.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Case and person identifiers
 *
 */
public final class SPMCaseInfo extends norvora.util.type.struct.Struct<SPMCaseInfo>{

  private static final long serialVersionUID = -1666718318L;

  /**
   * This field is annotated with the INTERNAL_ID main domain, whereas Case and CaseId give caseId
   * the CASE_ID domain.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseId=0L;

  @DomainDefinitionAnnotation(main = "CONCERN_ID", mandatory = false, base = "INTERNAL_ID")
  public long personId=0L;


}
