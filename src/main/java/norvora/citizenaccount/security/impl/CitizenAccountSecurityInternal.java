package norvora.citizenaccount.security.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.externalservices.impl.ExternalPayment;
import norvora.citizenaccount.externalservices.impl.ExternalPaymentBreakdown;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Interface class for internal citizen account security checks.
 * Contains definition for validation of parameters of internal methods invoked
 * within the Citizen Account package.
 */
@ImplementedBy(CitizenAccountSecurityInternalImpl.class)
public interface CitizenAccountSecurityInternal
  extends CitizenAccountSecurity {

  // __________________________________________________________________________
  /**
   *
   * Instances of this class are passed from the client layer within transient
   * information on the citizen's session. A Citizen Workspace participant
   * cannot be permitted to query or modify data contained in another
   * participant's session.
   *
   * This method can be used as a general method for validating any parameter
   * passed to a method that extends this interface, where the individual
   * parameter extends CitizenSession.
   *
   *
   * @param citizenSession
   *          Instance of CitizenSession that stores information on a
   *          participants current state.
   */
  public void validateCitizenSession(CitizenSession citizenSession)
    throws AppException;

  // __________________________________________________________________________
  /**
   *
   * ExternalPayment objects are retrieved from the data model and passed from
   * the client layer within transient information on the citizen's session. A
   * Citizen Workspace participant cannot be permitted to query or modify data
   * contained in another participant's session.
   *
   *
   * @param externalPayment
   *          Instance of ExternalPayment.
   */
  public void validateExternalPayment(ExternalPayment externalPayment)
    throws AppException, InformationalException;

  // __________________________________________________________________________
  /**
   *
   * ExternalPaymentBreakdown objects are retrieved from the data model and passed
   * from the client layer within transient information on the citizen's session. A
   * Citizen Workspace participant cannot be permitted to query or modify data
   * contained in another participant's session.
   *
   *
   * @param externalPaymentBreakdown
   *          Instance of ExternalPaymentBreakdown.
   */
  public void validateExternalPaymentBreakdown(ExternalPaymentBreakdown externalPaymentBreakdown)
    throws AppException, InformationalException;
}
