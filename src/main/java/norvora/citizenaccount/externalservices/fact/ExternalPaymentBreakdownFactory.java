/*
 * Provides the process-wide ExternalPaymentBreakdown reader and lists the breakdown rows of one
 * external payment from the ExternalPaymentBreakdown table. newInstance first asks ProcessFactory
 * for an instance already registered for the interface, and only when there is none registers a
 * new factory and keeps whatever useInstance returns. searchByPayment runs a single query through
 * the shared static adapter and copies each row it gets into a new list.
 */
package norvora.citizenaccount.externalservices.fact;

import norvora.citizenaccount.externalservices.intf.ExternalPaymentBreakdown;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentBreakdownDtls;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentBreakdownDtlsList;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentKey;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; ExternalPaymentBreakdown instances come only from
 * newInstance.
 */
public final class ExternalPaymentBreakdownFactory implements ExternalPaymentBreakdown {

  /**
   * Static, so it is shared by every instance; it maps rows of the ExternalPaymentBreakdown table,
   * keyed by externalPaymentBreakdownID, to the details struct.
   */
  private static final TableAdapter<ExternalPaymentBreakdownDtls> adapter =
    new TableAdapter<ExternalPaymentBreakdownDtls>(ExternalPaymentBreakdownDtls.class,
      "ExternalPaymentBreakdown", "externalPaymentBreakdownID");

  private ExternalPaymentBreakdownFactory() {
  }

  /**
   * Returns the registered instance, registering a new one if there is none.
   *
   * @return an instance of norvora.citizenaccount.externalservices.intf.ExternalPaymentBreakdown
   */
  public static ExternalPaymentBreakdown newInstance() {
    ExternalPaymentBreakdown result =
      (ExternalPaymentBreakdown) ProcessFactory.getInstance(ExternalPaymentBreakdown.class);
    if (result == null) {
      result = (ExternalPaymentBreakdown) ProcessFactory.useInstance(
        new ExternalPaymentBreakdownFactory());
    }
    return result;
  }

  @Override
  public ExternalPaymentBreakdownDtlsList searchByPayment(ExternalPaymentKey key) {
    final ExternalPaymentBreakdownDtlsList list = new ExternalPaymentBreakdownDtlsList();
    // Rows are added in ascending breakdown ID order. A payment with no breakdown rows gives an
    // empty list, not null, because the list is created before the loop.
    for (ExternalPaymentBreakdownDtls dtls : adapter.search(
      "externalPaymentID = ? ORDER BY externalPaymentBreakdownID", key.externalPaymentID)) {
      list.dtls.add(dtls);
    }
    return list;
  }
}
