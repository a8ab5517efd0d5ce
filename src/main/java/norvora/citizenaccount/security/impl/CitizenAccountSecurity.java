package norvora.citizenaccount.security.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenactivity.impl.CitizenActivity;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequest;
import norvora.core.struct.EvidenceTypeCaseIDKey;
import norvora.core.struct.FinancialInstructionIDKey;
import norvora.core.struct.PaymentInstructionKey;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * Use this interface to encapsulate all authorization checks for the citizen
 * account application. Methods in this interface supply authorization logic to
 * verify a user is authorized to access the objects they are requesting in the
 * application methods.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CitizenAccountSecurityImpl.class)
public interface CitizenAccountSecurity {

  /**
   * Performs the default security checks.
   *
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature.
   */
  public void performDefaultSecurityChecks()
    throws AppException,
      InformationalException;

  /**
   * Performs the security checks for the given payment instrument.
   *
   * @param key
   * The key that is being tracked for security purposes.
   *
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature.
   */
  public void validatePaymentInstrument(final PaymentInstrumentKey key)
    throws AppException,
      InformationalException;

  /**
   * Performs the security checks for the given payment instruction.
   *
   * @param key
   * The key that is being tracked for security purposes.
   *
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature.
   */
  public void validatePaymentInstruction(final PaymentInstructionKey key)
    throws AppException,
      InformationalException;

  /**
   * Performs the security checks for the given intake program application.
   *
   * @param intakeProgramApplication
   * The intake program application struct used during processing.
   *
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature.
   */
  public void validateIntakeProgramApplication(
    final IntakeProgramApplication intakeProgramApplication)
    throws AppException,
      InformationalException;

  /**
   * Performs the security checks for the given citizen activity.
   *
   * @param activity
   * The citizen activity that is being tracked for security purposes.
   *
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature.
   */
  public void validateCitizenActivity(final CitizenActivity activity)
    throws AppException,
      InformationalException;

  /**
   * Performs the security checks for the given financial instruction.
   *
   * @param key
   * The key that is being tracked for security purposes.
   *
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature.
   */
  public void validateFinancialInstruction(final FinancialInstructionIDKey key)
    throws AppException,
      InformationalException;

  /**
   * Performs the security checks for the given evidence type and case.
   *
   * @param key
   * The key that is being tracked for security purposes.
   *
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature.
   */
  public void validateEvidenceTypeCaseID(final EvidenceTypeCaseIDKey key)
    throws AppException,
      InformationalException;

  /**
   * Performs the security checks for the given online appeal request.
   *
   * @param onlineAppealRequest
   * The online appeal request for which the security information is to be tracked
   *
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature.
   */
  public void validateOnlineAppealRequest(
    final OnlineAppealRequest onlineAppealRequest)
    throws AppException,
      InformationalException;
}
