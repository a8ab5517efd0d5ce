package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * An instruction of a payment.
 */
public final class CitizenPmtMultiInstructionDetails
  extends Struct<CitizenPmtMultiInstructionDetails> {

  /**
   * The amount of the instruction.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money amount = Money.kZeroMoney;

  /**
   * The ID of the payment instruction.
   */
  public long pmtInstructionID = 0;

  /**
   * The ID of the payment instrument the instruction belongs to.
   */
  public long pmtInstrumentID = 0;

  /**
   * The method of delivery of the instruction.
   */
  @DomainDefinitionAnnotation(main = "METHOD_OF_DELIVERY_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String deliveryMethodType = "";

  /**
   * The name of the participant the instruction pays.
   */
  public String participantName = "";

  /**
   * Amount starts at zero money and both IDs at 0 until the caller sets them. Changing the version
   * number makes forms serialized under the old one unreadable.
   */
  private static final long serialVersionUID = 1L;
}
