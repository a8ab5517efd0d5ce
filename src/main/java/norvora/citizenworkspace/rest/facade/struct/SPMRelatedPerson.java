/*
 * Identifies a person by a numeric id (0L by default) and a full name (an empty string by
 * default).
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * The related person type
 *
 */
public final class SPMRelatedPerson extends norvora.util.type.struct.Struct<SPMRelatedPerson>{

  private static final long serialVersionUID = 137040931L;

  /**
   * This id uses CONCERN_ROLE_ID, whereas SPMCaseInfo.personId uses CONCERN_ID.
   */
  @DomainDefinitionAnnotation(main = "CONCERN_ROLE_ID", mandatory = false, base = "INTERNAL_ID")
  public long id=0L;

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String name="";


}
