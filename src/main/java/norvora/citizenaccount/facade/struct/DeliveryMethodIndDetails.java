package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Which delivery method a payment uses.
 */
public final class DeliveryMethodIndDetails extends Struct<DeliveryMethodIndDetails> {

  public boolean cashInd = false;

  public boolean chequeInd = false;

  public boolean EFTInd = false;

  public boolean voucherInd = false;

  public boolean otherDeliveryMethodInd = false;

  private static final long serialVersionUID = 1L;
}
