package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Upcoming Payment Component Details.
 */
public final class UAComponentNextPaymentDetails
  extends Struct<UAComponentNextPaymentDetails> {

  /** Next payment amount. */
  @DomainDefinitionAnnotation( main = "NORVORA_AMOUNT",
                               mandatory = false,
                               base = "NORVORA_AMOUNT" )
  public norvora.util.type.Money amount = norvora.util.type.Money.kZeroMoney;

  /** Upcoming payment's date. */
  @DomainDefinitionAnnotation( main = "NORVORA_DATE",
                               mandatory = false,
                               base = "NORVORA_DATE" )
  public norvora.util.type.Date dueDate = norvora.util.type.Date.kZeroDate;

  /** Method of delivery for the payment. */
  @DomainDefinitionAnnotation( main = "METHOD_OF_DELIVERY_CODE",
                               mandatory = false,
                               base = "CODETABLE_CODE" )
  public String deliveryMethodType = "";

  /** Name for this upcoming payment. */
  @DomainDefinitionAnnotation( main = "ILI_TYPE_DESCRIPTION",
                               mandatory = false,
                               base = "ILI_TYPE_DESCRIPTION" )
  public String componentName = "";

  /** Type code for this upcoming payment. */
  @DomainDefinitionAnnotation( main = "ILI_TYPE_CODE",
                               mandatory = false,
                               base = "CODETABLE_CODE" )
  public String type = "";

  /** The cover end date. */
  @DomainDefinitionAnnotation( main = "NORVORA_DATE",
                               mandatory = false,
                               base = "NORVORA_DATE" )
  public norvora.util.type.Date coverEndDate = norvora.util.type.Date.kZeroDate;

  /** The cover start date. */
  @DomainDefinitionAnnotation( main = "NORVORA_DATE",
                               mandatory = false,
                               base = "NORVORA_DATE" )
  public norvora.util.type.Date coverStartDate = norvora.util.type.Date.kZeroDate;

  /** Adjustment amount. */
  @DomainDefinitionAnnotation( main = "NORVORA_CREDITDEBIT_AMOUNT",
                               mandatory = false,
                               base = "NORVORA_AMOUNT" )
  public norvora.util.type.Money adjustmentAmount = norvora.util.type.Money.kZeroMoney;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -1032851862L;
}
