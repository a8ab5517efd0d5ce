/*
 * Guice singleton that reads external payments from the ExternalPayment table through a static
 * adapter, which the base class also uses.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.Singleton;

import norvora.citizenaccount.externalservices.struct.ExternalPaymentDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class ExternalPaymentDAOImpl extends StandardDAOImpl<ExternalPayment, ExternalPaymentDtls>
  implements ExternalPaymentDAO {

  private static final TableAdapter<ExternalPaymentDtls> adapter =
    new TableAdapter<ExternalPaymentDtls>(ExternalPaymentDtls.class, "ExternalPayment",
      "externalPaymentID");

  protected ExternalPaymentDAOImpl() {
    super(adapter, ExternalPayment.class);
  }

  @Override
  public List<ExternalPayment> searchByCitizenWorkspaceAccountID(long citizenWorkspaceAccountID) {
    // Latest effective date first. Payments with the same date are ordered by ascending ID, so
    // their order is the same from one call to the next.
    return newList(adapter.search(
      "citizenWorkspaceAccountID = ? ORDER BY effectiveDate DESC, externalPaymentID",
      citizenWorkspaceAccountID));
  }
}
