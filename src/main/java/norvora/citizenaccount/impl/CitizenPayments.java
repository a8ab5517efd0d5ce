package norvora.citizenaccount.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.facade.struct.CitizenPaymentInstDetailsList;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstructionDetails;
import norvora.citizenaccount.facade.struct.CitizenPmtMultiInstructionDetailsList;
import norvora.core.facade.struct.ReadLiabilityInstructionDetails1;
import norvora.core.facade.struct.ReadPaymentInstructionDetails1;
import norvora.core.struct.FinancialInstructionIDKey;
import norvora.core.struct.PaymentInstructionKey;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Citizen Payments Interface for exposing methods to allow payment instruments
 * to be retrieved for viewing in the Citizen Account Family and Friends
 * functionality.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CitizenPaymentsImpl.class)
public interface CitizenPayments {

  /**
   * Method called to retrieve details of all the payment instruments for the
   * currently logged in citizen.
   *
   * @return The list of payment instruments
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public CitizenPaymentInstDetailsList listPayments()
    throws AppException, InformationalException;

  /**
   * Method called to retrieve the calculated gross and net amount of a payment
   * instruction
   *
   * @param key - The key of the payment instruction that will allow payment
   *          details to be read into the structure. See {@link PaymentInstructionKey}
   * @return Returns a list of the activity as an instance of
   *         CitizenPaymentInstructionDetails. See
   *         {@link CitizenPaymentInstructionDetails}
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public CitizenPaymentInstructionDetails readPaymentInstruction(
    PaymentInstructionKey key)
      throws AppException, InformationalException;

  /**
   * Method called to retrieve details of all the payment instruction for the
   * provided payment instrument ID.
   *
   * @param key - The ID of the payment instrument that will allow payment
   *          instructions to be listed into the structure. See
   *          {@link PaymentInstrumentKey}
   * @return Returns a list of payment instruction details as an instance of
   *         CitizenPmtMultiInstructionDetailsList see
   *         {@link CitizenPmtMultiInstructionDetailsList}
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public CitizenPmtMultiInstructionDetailsList listPaymentInstructions(
    PaymentInstrumentKey key)
      throws AppException, InformationalException;

  /**
   * Method called to retrieve details of the payment instruments for the
   * instrument ID provided.
   *
   * @param key - The Instrument ID that will allow the details of the payment
   *          instruments to be retrieved. See {@link PaymentInstrumentKey}
   * @return Returns just the details of a single payment instrument based on
   *         the provided payment instrument ID. See
   *         {@link CitizenPaymentInstructionDetails}
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public CitizenPaymentInstructionDetails readPaymentInstructionByInstrument(
    PaymentInstrumentKey key)
      throws AppException, InformationalException;

  /**
   * Method called to retrieve the details of the liability financial
   * instructions based on a financial instruction key. See
   * {@link ReadLiabilityInstructionDetails1}
   *
   * @param key - The key of the instruction to read
   * @return - A Structure containing only the financial instruction details
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public ReadLiabilityInstructionDetails1
    readLiabilityInstructionByFinancialInstruction(
      FinancialInstructionIDKey key)
        throws AppException, InformationalException;

  /**
   *
   * Read instructionbasic data based on the financial instruction key.
   *
   * @param key - The key of the financial instruction
   * @return - A Structure containing only the instruction details
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  ReadPaymentInstructionDetails1
    readPaymentInstructionByFinInstructionID(
      FinancialInstructionIDKey key)
        throws AppException, InformationalException;

}
