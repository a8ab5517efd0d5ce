package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details about a participant comment associated to an activity
 */
public final class UAComment extends Struct<UAComment> {

  /** The activity id to which the comment would be associated. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long activity_id = 0L;
  /** Activity type associated to the comment. */
  @DomainDefinitionAnnotation( main = "CITIZEN_ACTIVITY_TYPE",
                               mandatory = false,
                               base = "CODETABLE_CODE" )
  public String activity_type = "";
  /** Comment from case participant */
  @DomainDefinitionAnnotation( main = "PARTICIPANT_COMMENT_NON_RICH_TEXT",
                               mandatory = false,
                               base = "PARTICIPANT_COMMENT_NON_RICH_TEXT" )
  public String comment = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -194344766L;
}
