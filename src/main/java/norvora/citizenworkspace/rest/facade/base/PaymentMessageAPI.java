package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for payment messages
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class PaymentMessageAPI implements
norvora.citizenworkspace.rest.facade.intf.PaymentMessageAPI {}
