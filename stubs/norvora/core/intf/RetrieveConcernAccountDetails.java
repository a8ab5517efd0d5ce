// Stand-in for the core concern account service: the exchange rate in force for an instruction.
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.CurrencyExchangeDtls;
import norvora.core.struct.FinancialInstructionDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface RetrieveConcernAccountDetails {

  default CurrencyExchangeDtls retrieveCurrencyExchangeDtls(FinancialInstructionDtls dtls)
    throws AppException, InformationalException {
    return CoreTables.first(CurrencyExchangeDtls.class,
      "SELECT currencyTypeCode, rate FROM CurrencyExchange WHERE currencyTypeCode = ?"
        + " AND (startDate IS NULL OR startDate <= ?) ORDER BY startDate DESC NULLS LAST",
      dtls.currencyTypeCode, dtls.effectiveDate);
  }
}
