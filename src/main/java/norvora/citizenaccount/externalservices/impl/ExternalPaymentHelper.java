/*
 * Turns external payments into the citizen account's payment structs. listExternalPayments finds
 * the account's payments through the injected DAO, rereads each payment's full row through
 * ExternalPaymentFactory, and builds one summary entry for each, keeping the DAO's order.
 * listExternalPaymentBreakdown rereads one payment's row, fills the instruction details, sets one
 * delivery method flag and adds a line for each breakdown row from
 * ExternalPaymentBreakdownFactory. Both use read, which goes from an entity's ID to its details
 * row, and coversPeriod, which formats a date range for display.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.externalservices.fact.ExternalPaymentBreakdownFactory;
import norvora.citizenaccount.externalservices.fact.ExternalPaymentFactory;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentBreakdownDtls;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentDtls;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentKey;
import norvora.citizenaccount.facade.struct.CitizenPaymentDetails;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstDetailsList;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstructionDetails;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstrumentDetails;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.codetable.METHODOFDELIVERY;
import norvora.core.struct.PIParticipantDetails;
import norvora.message.GENERAL;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.type.Date;

/**
 * Shows the payments other systems made to a user the way the citizen account shows payments.
 */
public class ExternalPaymentHelper {

  /**
   * Field-injected, so the helper must come from the Guice injector; if it is built with new, this
   * field stays null.
   */
  @Inject
  private ExternalPaymentDAO externalPaymentDAO;

  /**
   * The external payments of the account's user, each marked as external.
   */
  public CitizenPaymentInstDetailsList listExternalPayments(
    CitizenWorkspaceAccountInfo accountInfo) throws AppException, InformationalException {
    final CitizenPaymentInstDetailsList list = new CitizenPaymentInstDetailsList();
    for (ExternalPayment payment : externalPaymentDAO
      .searchByCitizenWorkspaceAccountID(accountInfo.getCitizenWorkspaceAccountID())) {
      // The full row is read again by the entity's ID through the factory, rather than taken from
      // the entity itself.
      final ExternalPaymentDtls dtls = read(payment);
      final CitizenPaymentInstrumentDetails details = new CitizenPaymentInstrumentDetails();
      // Marks the entry as external and keeps its externalPaymentID in the instruction indicator
      // details.
      details.isExternalPayment = true;
      details.agency = dtls.agency;
      details.pmtInstructionIndDtls.externalPaymentID = dtls.externalPaymentID;
      // Amount, delivery method and effective date go into a participant details struct that is
      // attached to the entry; the entry's other fields keep their defaults.
      final PIParticipantDetails participantDtls = new PIParticipantDetails();
      participantDtls.amount = dtls.amount;
      participantDtls.deliveryMethodType = dtls.paymentMethod;
      participantDtls.effectiveDate = dtls.effectiveDate;
      details.participantDtls = participantDtls;
      list.pmtInstrumentDtls.add(details);
    }
    return list;
  }

  /**
   * The details of the payment with one line for each part of it.
   */
  public CitizenPaymentInstructionDetails listExternalPaymentBreakdown(ExternalPayment payment)
    throws AppException, InformationalException {
    final ExternalPaymentDtls dtls = read(payment);
    final CitizenPaymentInstructionDetails details = new CitizenPaymentInstructionDetails();
    details.amount = dtls.amount;
    details.nomineeName = dtls.payeeName;
    details.nomineeAddress = dtls.address;
    details.methodOfDelivery = dtls.paymentMethod;
    details.currencyType = dtls.currency;
    details.statusCode = dtls.status;
    details.dueDate = dtls.dueDate;
    // Formatted from the payment's own cover dates; each breakdown line formats its own dates the
    // same way.
    details.coversPeriod = coversPeriod(dtls.coverPeriodStartDate, dtls.coverPeriodEndDate);
    // Exactly one delivery method flag is set. Cheque and voucher both take the payment's
    // referenceNumber, EFT takes the bank account number and sort code, cash takes no extra field,
    // and any other code sets otherDeliveryMethodInd.
    if (METHODOFDELIVERY.CHEQUE.equals(dtls.paymentMethod)) {
      details.chequeNumber = dtls.referenceNumber;
      details.deliveryMethodDtls.chequeInd = true;
    } else if (METHODOFDELIVERY.EFT.equals(dtls.paymentMethod)) {
      details.bankAccountNumber = dtls.bankAccountNumber;
      details.bankAccountSortCode = dtls.bankSortCode;
      details.deliveryMethodDtls.EFTInd = true;
    } else if (METHODOFDELIVERY.VOUCHER.equals(dtls.paymentMethod)) {
      details.voucherNumber = dtls.referenceNumber;
      details.deliveryMethodDtls.voucherInd = true;
    } else if (METHODOFDELIVERY.CASH.equals(dtls.paymentMethod)) {
      details.deliveryMethodDtls.cashInd = true;
    } else {
      details.deliveryMethodDtls.otherDeliveryMethodInd = true;
    }
    // A new key holding the payment's ID is built for the breakdown query.
    final ExternalPaymentKey key = new ExternalPaymentKey();
    key.externalPaymentID = dtls.externalPaymentID;
    // Lines follow the breakdown rows' ascending ID order; a payment with no rows gives details
    // with no lines.
    for (ExternalPaymentBreakdownDtls part : ExternalPaymentBreakdownFactory.newInstance()
      .searchByPayment(key).dtls) {
      final CitizenPaymentDetails line = new CitizenPaymentDetails();
      // Credit and debit amounts are copied as they are, not netted. The component becomes the
      // line type description, and the external case name becomes the product name.
      line.citizenCreditAmount = part.creditAmount;
      line.citizenDebitAmount = part.debitAmount;
      line.coversPeriod = coversPeriod(part.coverPeriodStartDate, part.coverPeriodEndDate);
      line.lineItemTypeDescription = part.component;
      line.productName = part.caseName;
      line.caseReference = part.referenceNumber;
      details.paymentsDtls.add(line);
    }
    return details;
  }

  /**
   * Builds a key from the entity's ID and reads the row through whichever ExternalPayment reader
   * the factory has registered.
   */
  private static ExternalPaymentDtls read(ExternalPayment payment)
    throws AppException, InformationalException {
    final ExternalPaymentKey key = new ExternalPaymentKey();
    key.externalPaymentID = payment.getID();
    return ExternalPaymentFactory.newInstance().read(key);
  }

  private static String coversPeriod(Date from, Date to) {
    // Fills the GENERAL.INF_DATE_TO_DATE message with the start date and then the end date, and
    // formats it for the client; zero dates are passed on unchanged.
    return new LocalisableString(GENERAL.INF_DATE_TO_DATE).arg(from).arg(to)
      .toClientFormattedText();
  }
}
