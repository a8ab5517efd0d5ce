package norvora.citizenaccount.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The instructions of a payment.
 */
public final class CitizenPmtMultiInstructionDetailsList
  extends Struct<CitizenPmtMultiInstructionDetailsList> {

  /**
   * A list of the instructions of the payment.
   */
  public final ValueList<CitizenPmtMultiInstructionDetails> paymentDtls =
    new ValueList<CitizenPmtMultiInstructionDetails>(CitizenPmtMultiInstructionDetails.class);

  /**
   * paymentDtls is final, so callers fill it rather than replace it. Changing the version breaks
   * earlier serialized forms.
   */
  private static final long serialVersionUID = 1L;
}
