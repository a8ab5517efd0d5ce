package norvora.citizenaccount.externalservices.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * External payment detail structure
 */
public final class ExternalPaymentDtls extends Struct<ExternalPaymentDtls> {

  public long externalPaymentID = 0;

  public long citizenWorkspaceAccountID = 0;

  public String agency = "";

  public Money amount = Money.kZeroMoney;

  public String currency = "";

  public String paymentMethod = "";

  public String status = "";

  public Date effectiveDate = Date.kZeroDate;

  public Date dueDate = Date.kZeroDate;

  public Date coverPeriodStartDate = Date.kZeroDate;

  public Date coverPeriodEndDate = Date.kZeroDate;

  public String payeeName = "";

  public String address = "";

  public String referenceNumber = "";

  public String bankAccountNumber = "";

  public String bankSortCode = "";

  private static final long serialVersionUID = 1L;
}
