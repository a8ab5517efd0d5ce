package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * The delivery details of a payment and the indicator of its delivery method.
 */
public final class PmtHeaderDeliveryMethodInd extends Struct<PmtHeaderDeliveryMethodInd> {

  /**
   * The delivery details of the payment.
   */
  public PaymentHeaderDetails paymentHeaderDtls = new PaymentHeaderDetails();

  /**
   * Which delivery method the payment uses.
   */
  public DeliveryMethodIndDetails deliveryMethodDtls = new DeliveryMethodIndDetails();

  /**
   * Both parts start as fresh instances and are never null unless a caller assigns null.
   */
  private static final long serialVersionUID = 1L;
}
