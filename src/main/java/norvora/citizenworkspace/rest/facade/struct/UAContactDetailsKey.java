package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key identifying a contact activity.
 */
public final class UAContactDetailsKey extends Struct<UAContactDetailsKey> {

  /** The id of the contact activity */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long activity_id = 0L;

  /** The type of the contact activity */
  @DomainDefinitionAnnotation( main = "CITIZEN_ACTIVITY_TYPE",
                               mandatory = false,
                               base = "CODETABLE_CODE" )
  public String activity_type = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 137040931L;
}
