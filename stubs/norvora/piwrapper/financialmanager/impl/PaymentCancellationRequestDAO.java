// Stand-in for the payment cancellation request DAO: rows of the PaymentCancellationRequest table.
package norvora.piwrapper.financialmanager.impl;

import java.util.Map;
import norvora.core.struct.PaymentCancellationRequestDtls;
import norvora.util.internal.Sql;
import norvora.util.type.Date;

public class PaymentCancellationRequestDAO {

  /** The latest cancellation request of the instrument, or null if there is none. */
  public PaymentCancellationRequestDtls readByPaymentInstrument(PaymentInstrument instrument) {
    for (Map<String, Object> row : Sql.rows("SELECT creationDate FROM PaymentCancellationRequest"
      + " WHERE pmtInstrumentID = ? ORDER BY creationDate DESC", instrument.getID())) {
      PaymentCancellationRequestDtls dtls = new PaymentCancellationRequestDtls();
      dtls.creationDate = (Date) Sql.value(Date.class, row.get("CREATIONDATE"));
      return dtls;
    }
    return null;
  }
}
