package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The key used to search for next payments for specific product delivery cases  
 * or all of them on a particular date.
 */
public final class UANextPaymentSearchKey
  extends Struct<UANextPaymentSearchKey> {

  /**
   * The date for which due payments will be queried. It can be a future date.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE",
  mandatory = false, base = "NORVORA_DATE")
  public Date dueDate = Date.kZeroDate;

  /**
   * An array of benefits IDs that payment details will be queried for.
   * The list can be empty which means all in-payment product deliveries
   * of the current participant across the system.
   */
  public final ValueList<UABenefitKey> benefitIds = new ValueList<UABenefitKey>(
    UABenefitKey.class);

  /* Serial Version UID */
  private static final long serialVersionUID = -313304956L;
}
