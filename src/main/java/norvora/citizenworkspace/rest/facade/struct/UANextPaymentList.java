package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of details of scheduled payments for the given period.
 */
public final class UANextPaymentList extends Struct<UANextPaymentList> {

  /**
   * List of next payment details
   */
  public final ValueList<UANextPaymentDetails> data = new ValueList<UANextPaymentDetails>(
    UANextPaymentDetails.class);

  /* Serial Version UID */
  private static final long serialVersionUID = 1169244881L;
}
