package norvora.citizenaccount.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A payment instruction as the citizen sees it.
 */
public final class CitizenPaymentInstructionDetails
  extends Struct<CitizenPaymentInstructionDetails> {

  public Money amount = Money.kZeroMoney;

  public String nomineeName = "";

  public String nomineeAddress = "";

  public String methodOfDelivery = "";

  public String currencyType = "";

  public String bankAccountNumber = "";

  public String bankAccountSortCode = "";

  public String chequeNumber = "";

  public String voucherNumber = "";

  public DeliveryMethodIndDetails deliveryMethodDtls = new DeliveryMethodIndDetails();

  public String statusCode = "";

  public boolean foreignCurrencyIndicator = false;

  public String foreignCurrency = "";

  public String coversPeriod = "";

  public Date dueDate = Date.kZeroDate;

  public final ValueList<CitizenPaymentDetails> paymentsDtls =
    new ValueList<CitizenPaymentDetails>(CitizenPaymentDetails.class);

  private static final long serialVersionUID = 1L;
}
