package norvora.citizenaccount.facade.struct;

import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * A line of a payment.
 */
public final class CitizenPaymentDetails extends Struct<CitizenPaymentDetails> {

  public String type = "";

  public Money citizenCreditAmount = Money.kZeroMoney;

  public Money citizenDebitAmount = Money.kZeroMoney;

  public String coversPeriod = "";

  public String lineItemTypeDescription = "";

  public String productName = "";

  public String caseReference = "";

  private static final long serialVersionUID = 1L;
}
