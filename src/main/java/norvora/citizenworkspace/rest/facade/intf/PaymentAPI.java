package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAApplicationProgramNextPaymentList;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentList;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentSearchKey;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentSummaryList;
import norvora.citizenworkspace.rest.facade.struct.UAPayment;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentList;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentReadKey;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentSummaryList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade to retrieve information about
 * PaymentHistory entities
 *
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface PaymentAPI  {

  /**
   * This method lists the payments of an authenticated user.
   *
   * @return a list of payments of an authenticated user.
   *
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAPaymentList listPayments() throws
  AppException, InformationalException;

  /**
   * This method shows summary information of the last payment for each
   * application.
   *
   * @return a list of summary information of the last payment for each
   *         application.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
   UAPaymentSummaryList listUserPaymentSummary() throws
  AppException, InformationalException;

  /**
   * This method shows the next payment summary information of each application.
   *
   * @return a list of next payment summary information of each application.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UANextPaymentSummaryList listUserNextPaymentSummary() throws
   AppException, InformationalException;

  /**
   * This method shows the next payment summary information of each application.
   *
   * @return a list of next payment summary information of each application.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAApplicationProgramNextPaymentList listUserApplicationProgramNextPaymentSummary() throws
  AppException, InformationalException;

  /**
   * Searches the next payments matching the given search key.
   *
   * @param searchKey The search criteria for next payments.
   * @return a list of next payments.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UANextPaymentList searchNextPayments(UANextPaymentSearchKey searchKey)throws
  AppException, InformationalException;

  /**
   * This method reads detailed information about a payment made to an
   * authenticated user who is being represented.
   *
   * @param key
   *            The {@link UAPaymentReadKey} for the requested payment.
   * @return the details of a payment made to an authenticated user.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAPayment readPayment(UAPaymentReadKey key) throws AppException, InformationalException;
}
