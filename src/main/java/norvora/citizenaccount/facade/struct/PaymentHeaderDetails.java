package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Delivery details of a payment.
 */
public final class PaymentHeaderDetails extends Struct<PaymentHeaderDetails> {

  public String ledgerNumber = "";

  public String referenceNumber = "";

  public String referenceText = "";

  public String chequeNumber = "";

  public String bankAccountNumber = "";

  public String bankAccountSortCode = "";

  public long bankAccountID = 0;

  public String voucherNumber = "";

  private static final long serialVersionUID = 1L;
}
