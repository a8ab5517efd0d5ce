/*
 * Pairs an identification number with its type; both are optional strings that start empty.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/* Structure representing an identification number and its type */
public final class UAIdentification extends Struct<UAIdentification> {

  @DomainDefinitionAnnotation(
    main = "ALTERNATE_ID",
    mandatory = false,
    base = "ALTERNATE_ID")
  public String identificationNumber = "";

  /**
   * The type's base domain is CODETABLE_CODE, so it holds a code value rather than display text.
   */
  @DomainDefinitionAnnotation(
    main = "CONCERN_ROLE_ALTERNATE_ID_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String identificationType = "";

  private static final long serialVersionUID = -552084634L;

}
