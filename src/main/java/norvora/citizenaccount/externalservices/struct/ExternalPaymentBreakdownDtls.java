package norvora.citizenaccount.externalservices.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * External payment breakdown detail structure
 */
public final class ExternalPaymentBreakdownDtls extends Struct<ExternalPaymentBreakdownDtls> {

  public long externalPaymentBreakdownID = 0;

  public long externalPaymentID = 0;

  public String caseName = "";

  public String referenceNumber = "";

  public String component = "";

  public Date coverPeriodStartDate = Date.kZeroDate;

  public Date coverPeriodEndDate = Date.kZeroDate;

  public Money creditAmount = Money.kZeroMoney;

  public Money debitAmount = Money.kZeroMoney;

  private static final long serialVersionUID = 1L;
}
