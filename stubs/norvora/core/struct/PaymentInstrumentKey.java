// Stand-in for the core PaymentInstrumentKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class PaymentInstrumentKey extends Struct<PaymentInstrumentKey> {

  private static final long serialVersionUID = 1L;

  public long pmtInstrumentID;
}
