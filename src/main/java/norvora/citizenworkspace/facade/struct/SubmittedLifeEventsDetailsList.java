package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of life events that have been submitted as part of an application.
 * 
 */
public final class SubmittedLifeEventsDetailsList extends Struct<SubmittedLifeEventsDetailsList> {

  /**
   * Text header that appears above the life events list
   */
  @DomainDefinitionAnnotation(main = "LIFE_EVENTS_HEADER", mandatory = false, base = "LIFE_EVENTS_HEADER")
  public String header = "";

  /**
   * Unique identifier for the page player object
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0L;


  /**
   * A list of life events that have been submitted as part of an application.
   */
  public final ValueList<SubmittedLifeEventDetails> listDtls = new ValueList<SubmittedLifeEventDetails>(SubmittedLifeEventDetails.class);

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -103729741L;
}
