package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for payment
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class PaymentAPI implements
  norvora.citizenworkspace.rest.facade.intf.PaymentAPI {}
