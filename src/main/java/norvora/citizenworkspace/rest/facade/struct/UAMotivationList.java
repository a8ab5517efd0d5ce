package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * JSON representation of a Motivation List 
 * 
 */
public final class UAMotivationList extends Struct<UAMotivationList> {

  /**
   * List of Motivations
   */
  public final ValueList<UAMotivation> data = new ValueList<UAMotivation>(
    UAMotivation.class);

  /* Serial Version UID  */
  private static final long serialVersionUID = 1503822683L;
}
