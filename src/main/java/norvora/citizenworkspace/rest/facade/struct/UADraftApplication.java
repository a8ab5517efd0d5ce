package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * An application that has been started by the citizen but not submitted yet.
 */
public final class UADraftApplication extends Struct<UADraftApplication> {

  /** The name of this application. */
  @DomainDefinitionAnnotation( main = "LOCALIZABLE_TEXT",
                               mandatory = false,
                               base = "LOCALIZABLE_TEXT" )
  public String name = "";

  /** The date the application was created to display to the user. */
  @DomainDefinitionAnnotation( main = "NORVORA_DATE",
                               mandatory = false,
                               base = "NORVORA_DATE" )
  public norvora.util.type.Date createdOn = norvora.util.type.Date.kZeroDate;

  /** The date the application was last updated to display to the user. */
  @DomainDefinitionAnnotation( main = "NORVORA_DATE",
                               mandatory = false,
                               base = "NORVORA_DATE" )
  public norvora.util.type.Date lastUpdatedOn = norvora.util.type.Date.kZeroDate;

  /** The unique identifier of this ieg execution. */
  @DomainDefinitionAnnotation( main = "IEG_EXECUTION_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long draft_application_id = 0L;

  /** Flag to indicate whether the closest active page is
   * a submission form or not.*/
  @DomainDefinitionAnnotation( main = "NORVORA_INDICATOR",
                               mandatory = false,
                               base = "NORVORA_INDICATOR" )
  public boolean isSubmissionForm = false;

  /** Flag indicating that this draft application
   * represents a motivation. */
  @DomainDefinitionAnnotation( main = "BOOLEAN_TYPE",
                               mandatory = false,
                               base = "BOOLEAN_TYPE" )
  public boolean isMotivation = false;

  /** If this draft application represents a motivation
   * this value will be a Motivation ID. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long motivationID = 0L;

  /** List of programs that the user could be applying for. */
  @SuppressWarnings("unchecked")
  public final ValueList<UADraftApplicationProgram> programs =
    new ValueList<UADraftApplicationProgram>(UADraftApplicationProgram.class);

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -1303305910L;
}
