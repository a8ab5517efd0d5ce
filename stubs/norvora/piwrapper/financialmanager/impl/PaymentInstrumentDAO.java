// Stand-in for the payment instrument DAO.
package norvora.piwrapper.financialmanager.impl;

import norvora.core.struct.PISearchResultDtls;
import norvora.core.struct.PISearchResultDtlsList;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.impl.Row;

public class PaymentInstrumentDAO {

  public PaymentInstrument get(Long id) {
    // Read when first used: callers prove existence by touching a field.
    return Row.ref(PaymentInstrument::new, id);
  }

  /** The payment instruments issued to the concern role, newest first. */
  public PISearchResultDtlsList searchSpecificPaymentInstrument(ConcernRole concernRole) {
    PISearchResultDtlsList list = new PISearchResultDtlsList();
    for (PaymentInstrument pi : Row.list(PaymentInstrument::new, "SELECT * FROM PaymentInstrument"
      + " WHERE concernRoleID = ? ORDER BY effectiveDate DESC, pmtInstrumentID DESC",
      concernRole.getID())) {
      PISearchResultDtls dtls = new PISearchResultDtls();
      dtls.pmtInstrumentID = pi.getID();
      dtls.amount = pi.getAmount();
      dtls.effectiveDate = pi.getEffectiveDate();
      dtls.deliveryMethodType = pi.getDeliveryMethod().getCode();
      dtls.reconcilStatusCode = pi.getPaymentReconcilStatus().getCode();
      list.dtls.addRef(dtls);
    }
    return list;
  }
}
