package norvora.citizenaccount.externalservices.fact;

import norvora.citizenaccount.externalservices.intf.ExternalPayment;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentDtls;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentKey;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; ExternalPayment instances come only from newInstance.
 */
public final class ExternalPaymentFactory implements ExternalPayment {

  /**
   * Shared adapter for the ExternalPayment table keyed by externalPaymentID, the same table and
   * key that ExternalPaymentDAOImpl maps.
   */
  private static final TableAdapter<ExternalPaymentDtls> adapter =
    new TableAdapter<ExternalPaymentDtls>(ExternalPaymentDtls.class, "ExternalPayment",
      "externalPaymentID");

  private ExternalPaymentFactory() {
  }

  /**
   * Returns the registered instance, registering a new one if there is none.
   *
   * @return an instance of norvora.citizenaccount.externalservices.intf.ExternalPayment
   */
  public static ExternalPayment newInstance() {
    ExternalPayment result = (ExternalPayment) ProcessFactory.getInstance(ExternalPayment.class);
    if (result == null) {
      // Registers this factory only when none is registered yet, so repeated calls share one
      // instance.
      result = (ExternalPayment) ProcessFactory.useInstance(new ExternalPaymentFactory());
    }
    return result;
  }

  @Override
  public ExternalPaymentDtls read(ExternalPaymentKey key) {
    // Reads by the key's ID alone; the interface documents RecordNotFoundException when no row has
    // that ID.
    return adapter.read(key.externalPaymentID, false);
  }
}
