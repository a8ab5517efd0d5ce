package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Person email address.
 */
public final class UAEmailAddress extends Struct<UAEmailAddress> {

  /** Email address identifier. */
  @DomainDefinitionAnnotation( main = "EMAIL_ADDRESS_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long email_address_id = 0L;

  /** Email Address. */
  @DomainDefinitionAnnotation( main = "EMAIL_ADDRESS",
                               mandatory = false,
                               base = "EMAIL_ADDRESS" )
  public String email = "";

  /** Email Address Type. */
  @DomainDefinitionAnnotation( main = "EMAIL_TYPE_CODE",
                               mandatory = false,
                               base = "CODETABLE_CODE" )
  public String type = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -194344766L;
}
