package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of application programs and next payments
 */
public final class UAApplicationProgramNextPaymentList extends Struct<UAApplicationProgramNextPaymentList> {

  /**
   * The application list data
   */
  public final ValueList<UAApplicationProgram> data = new ValueList(UAApplicationProgram.class);

  /**
   * The list is final and starts empty, so an empty result still serializes as an empty list.
   */
  private static final long serialVersionUID = -1500270916L;
}
