package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of details of scheduled payments for the given period.
 */
public final class UANextPaymentSummaryList
  extends Struct<UANextPaymentSummaryList> {

  /**
   * The summary of the next payments
   */
  public final ValueList<UANextPaymentSummary> data = new ValueList<UANextPaymentSummary>(
    UANextPaymentSummary.class);

  /* Serial Version UID */
  private static final long serialVersionUID = -338230241L;
}
