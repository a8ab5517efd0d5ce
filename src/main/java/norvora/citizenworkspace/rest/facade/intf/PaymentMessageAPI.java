package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAPaymentMessageList;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentMessageType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This interface enables the retrieval of messages relating to multiple
 * payments received by an authenticated user who is being represented.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface PaymentMessageAPI {

  /**
   * This method provides message details relating to multiple payments made to
   * an authenticated user who is being represented.
   *
   * @param form
   *            Identifies the payment message type to return.
   * @return the message for multiple payments made to an authenticated user who is
   *         being represented.
   *
   */
 UAPaymentMessageList readPaymentMessages(UAPaymentMessageType form)
      throws AppException, InformationalException;
}
