package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Which delivery method a payment uses.
 */
public final class DeliveryMethodIndDetails extends Struct<DeliveryMethodIndDetails> {

  /**
   * True if the payment is delivered as cash.
   */
  public boolean cashInd = false;

  /**
   * True if the payment is delivered by cheque.
   */
  public boolean chequeInd = false;

  /**
   * True if the payment is delivered by electronic funds transfer.
   */
  public boolean EFTInd = false;

  /**
   * True if the payment is delivered as a voucher.
   */
  public boolean voucherInd = false;

  /**
   * True if the payment is delivered by another method.
   */
  public boolean otherDeliveryMethodInd = false;

  /**
   * Every indicator starts false, and nothing here keeps them mutually exclusive. A reader must
   * not assume exactly one of them is set.
   */
  private static final long serialVersionUID = 1L;
}
