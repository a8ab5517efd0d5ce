// Stand-in for the core display formatter: amounts in the base currency (setting norvora.basecurrency).
package norvora.core.sl.intf;

import java.util.Currency;
import java.util.Locale;
import norvora.core.impl.EnvVars;
import norvora.core.sl.struct.AmountDetail;
import norvora.core.sl.struct.FormattedAmount;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

public interface TabDetailFormatter {

  /** For example 1234.5 in USD gives "$1,234.50". */
  default FormattedAmount formatCurrencyAmount(AmountDetail amountDetail)
    throws AppException, InformationalException {
    final FormattedAmount formatted = new FormattedAmount();
    formatted.amount = Currency.getInstance(Configuration.getProperty(EnvVars.ENV_BASECURRENCY))
      .getSymbol(Locale.US) + String.format(Locale.US, "%,.2f", amountDetail.amount.getValue());
    return formatted;
  }
}
