package norvora.citizenaccount.facade.struct;

import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * An instruction of a payment.
 */
public final class CitizenPmtMultiInstructionDetails
  extends Struct<CitizenPmtMultiInstructionDetails> {

  public Money amount = Money.kZeroMoney;

  public long pmtInstructionID = 0;

  public long pmtInstrumentID = 0;

  public String deliveryMethodType = "";

  public String participantName = "";

  private static final long serialVersionUID = 1L;
}
