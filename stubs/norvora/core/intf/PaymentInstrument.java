// Stand-in for the core payment instrument entity (table PaymentInstrument).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.PIConcernRoleIDSearchData;
import norvora.core.struct.PISearchResultDtls;
import norvora.core.struct.PISearchResultDtlsList;
import norvora.core.struct.PaymentInstrumentDtls;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface PaymentInstrument {

  default PaymentInstrumentDtls read(PaymentInstrumentKey key) throws AppException, InformationalException {
    return CoreTables.read("PaymentInstrument", key, PaymentInstrumentDtls.class);
  }

  /** The participant's payments of the given reconciliation status, newest first. */
  default PISearchResultDtlsList searchForPmtsIssuedByConcRoleIDData(PIConcernRoleIDSearchData key)
    throws AppException, InformationalException {
    final PISearchResultDtlsList list = new PISearchResultDtlsList();
    list.dtls.addAll(Sql.structs(PISearchResultDtls.class, null,
      "SELECT * FROM PaymentInstrument WHERE concernRoleID = ? AND reconcilStatusCode = ?"
        + " ORDER BY effectiveDate DESC, pmtInstrumentID DESC", key.concernRoleID, key.statusCode));
    return list;
  }
}
