// Stand-in for the core CurrencyExchangeDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CurrencyExchangeDtls extends Struct<CurrencyExchangeDtls> {

  private static final long serialVersionUID = 1L;

  public String currencyTypeCode = "";
  public double rate;
}
