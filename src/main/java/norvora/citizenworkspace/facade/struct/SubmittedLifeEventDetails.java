package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Details of a single submitted life event.
 * 
 */
public final class SubmittedLifeEventDetails extends Struct<SubmittedLifeEventDetails> {

  /**
   * Name of the life event
   */
  @DomainDefinitionAnnotation(main = "LIFE_EVENT_CONTEXT_NAME", mandatory = false, base = "LIFE_EVENT_CONTEXT_NAME")
  public String lifeEventName = "";

  /**
   * Life event id.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long lifeEventID = 0L;

  /**
   * This is the date of when the life event was submitted.
   */
  @DomainDefinitionAnnotation(main = "CW_DATE", mandatory = false, base = "CW_DATE")
  public Date submittedDate = Date.kZeroDate;

  /**
   * This field indicates whether there is an answer script specified.
   */
  @DomainDefinitionAnnotation(main = "LIFE_EVENT_HAS_ANSWER_SCRIPT", mandatory = false, base = "LIFE_EVENT_HAS_ANSWER_SCRIPT")
  public boolean hasAnswerScript = false;

  /**
   * A comma separated list of the remote systems which offer the same life
   * event.
   */
  @DomainDefinitionAnnotation(main = "LIFE_EVENT_REMOTE_SYSTEMS", mandatory = false, base = "LIFE_EVENT_REMOTE_SYSTEMS")
  public String remoteSystems = "";

  /**
   * This field indicates whether there is a recommendations rule set specified.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean hasRecommendationsRuleSet = false;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -453008232L;
}
