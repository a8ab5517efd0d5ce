/*
 * Holds contact details for an activity as six strings: email, agency name, fax, full name, pager
 * and phone. Each starts as an empty string.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Contact details for an activity.
 *
 */
public final class UAActivityContact extends norvora.util.type.struct.Struct<UAActivityContact>{

  private static final long serialVersionUID = 637587713L;

  @DomainDefinitionAnnotation(main = "EMAIL_ADDRESS", mandatory = false, base = "EMAIL_ADDRESS")
  public String email="";

  @DomainDefinitionAnnotation(main = "ORGANISATION_NAME", mandatory = false, base = "ORGANISATION_NAME")
  public String agency_name="";

  @DomainDefinitionAnnotation(main = "FAX_NUMBER", mandatory = false, base = "FAX_NUMBER")
  public String fax="";

  /**
   * fullName uses the USER_FULL_NAME domain, unlike the FULL_NAME domain given to names in
   * UAActivity and SPMAcceptedProof.
   */
  @DomainDefinitionAnnotation(main = "USER_FULL_NAME", mandatory = false, base = "USER_FULL_NAME")
  public String fullName="";

  @DomainDefinitionAnnotation(main = "PAGER_NUMBER", mandatory = false, base = "PAGER_NUMBER")
  public String pager="";

  @DomainDefinitionAnnotation(main = "PHONE_NUMBER", mandatory = false, base = "PHONE_NUMBER")
  public String phone="";


}
