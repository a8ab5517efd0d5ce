package norvora.citizenaccount.facade.intf;

import norvora.citizenaccount.facade.struct.AppealRequestDocumentDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityAgencyContactDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityCommentDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityList;
import norvora.citizenaccount.facade.struct.CitizenCommunicationDetailsList;
import norvora.citizenaccount.facade.struct.CitizenContactInformationDetails;
import norvora.citizenaccount.facade.struct.CitizenHomePageDetails;
import norvora.citizenaccount.facade.struct.CitizenOnlineAppealRequestDetailsList;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstDetailsList;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstructionDetails;
import norvora.citizenaccount.facade.struct.CitizenPmtMultiInstructionDetailsList;
import norvora.citizenaccount.facade.struct.ConcernRoleCommunicationKey;
import norvora.citizenaccount.facade.struct.EvidenceDetailsList;
import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.citizenaccount.facade.struct.IntakeApplicationTypeKey;
import norvora.citizenaccount.facade.struct.OnlineAppealRequestKey;
import norvora.citizenaccount.facade.struct.ProviderDetails;
import norvora.citizenaccount.facade.struct.ReadPaymentDetailsKey;
import norvora.citizenaccount.facade.struct.ReferralKey;
import norvora.citizenaccount.facade.struct.ReferralLetterDetails;
import norvora.citizenaccount.facade.struct.ReferralLetterKey;
import norvora.citizenaccount.facade.struct.SavedScreeningDetailsList;
import norvora.citizenaccount.facade.struct.SocialRecordEvidenceDetails;
import norvora.citizenaccount.facade.struct.StorePageResult;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.ProviderModalKey;
import norvora.citizenworkspace.facade.struct.WithdrawalRequestDetails;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.core.facade.struct.ReadLiabilityInstructionDetails1;
import norvora.core.facade.struct.ReadPaymentInstructionDetails1;
import norvora.core.struct.EvidenceTypeCaseIDKey;
import norvora.core.struct.FinancialInstructionIDKey;
import norvora.core.struct.PaymentInstructionKey;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.core.struct.UserKeyStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Citizen account main page facade API.
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface CitizenAccount {

  /**
   * Returns a list of Active On Line Applications for the logged in
   * Citizen
   *
   * @return The list of On Line Applications
   */
  public ExistingApplicationDetailsList listExistingApplications()
    throws AppException, InformationalException;

  /**
   * Returns a list of citizen payments.
   *
   * @return The list of citizen payments.
   */
  public CitizenPaymentInstDetailsList listCitizenPayments()
    throws AppException, InformationalException;

  /**
   * Returns details of a particular payment instruction.
   *
   * @param paymentInstructionKey
   * The key of the payment instruction.
   *
   * @return The details for the payment instruction.
   */
  @Deprecated
  public CitizenPaymentInstructionDetails readPaymentInstruction(
    PaymentInstructionKey paymentInstructionKey)
    throws AppException, InformationalException;

  /**
   * Withdraw an IntakeProgramApplication
   *
   * @param withdrawalRequestDetails The details of the IntakeProgramApplication
   * to withdraw
   */
  @FacadeMethod(audit = true, tx = true, bizDate = "")
  public void withdrawIntakeProgramApplication(WithdrawalRequestDetails withdrawalRequestDetails)
    throws AppException, InformationalException;

  /**
   * Delete an IntakeProgramApplication
   *
   * @param intakeApplicationID The key of the application to delete
   */
  public void removeInprogressApplication(IntakeApplicationTypeKey intakeApplicationID)
    throws AppException, InformationalException;

  /**
   * Returns screening options and guided sequence for setup intake process for
   * the login user.
   *
   * @param key contains userName
   *
   * @return screeningStorePageResult The object of StorePageResult class.
   */
  public StorePageResult setupIntake(PlayerIDKey key)
    throws AppException, InformationalException;

  /**
   * Returns a list of citizen payments.
   *
   * @param instrumentKey instrument key.
   *
   * @return The list of citizen payments.
   */
  public CitizenPmtMultiInstructionDetailsList listMultiPaymentInstructions(
    PaymentInstrumentKey instrumentKey)
    throws AppException, InformationalException;

  /**
   * Returns the contact information details of the citizen.
   *
   * @return The citizen contact information details
   */
  public CitizenContactInformationDetails listCitizenContactInformationDetails()
    throws AppException, InformationalException;

  /**
   * Reads the user's details and
   * the list of summaries of Intake Application status's and Eligibility Results
   *
   * @return The Citizen Home Page Details
   */
  public CitizenHomePageDetails readCitizenHomePageDetails()
    throws AppException, InformationalException;

  /**
   * Returns a list of Citizen Activities
   *
   * @return The list of Citizen Activities
   */
  public CitizenActivityList listCitizenActivities()
    throws AppException, InformationalException;

  /**
   * Views the Referral Letter for a given Activity
   *
   * @param key The Referral Letter Key of the Given Activity
   * @return ReferralLetterDetails
   */
  public ReferralLetterDetails viewCitizenActivityReferralLetter(
    ReferralLetterKey key)
    throws AppException, InformationalException;

  /**
   * Returns the Provider Details to be displayed in the Provider Modal
   *
   * @param providerModalKey The Provider Modal Key of the Given Provider
   * @return The provider details
   */

  public ProviderDetails getProviderModalDetails(
    ProviderModalKey providerModalKey)
    throws AppException, InformationalException;

  /**
   * Method to create a comment on the activity
   *
   * @param citizenActivityCommentDetails Details required for comment creation
   *
   */

  public void createCitizenActivityComment(
    CitizenActivityCommentDetails citizenActivityCommentDetails)
    throws AppException, InformationalException;

  /**
   * Method used to retrieve agency contact details
   *
   * @param user Struct containing the user id
   * @return The agency contact information
   */
  public CitizenActivityAgencyContactDetails readCitizenAcitivityAgencyContactDetails(
    UserKeyStruct user)
    throws AppException, InformationalException;

  /**
   * This method retrieves a payment instruction based on the payment
   * instrument.
   *
   * @param key The payment instrument key
   * @return The citizen payment instruction details
   */
  public CitizenPaymentInstructionDetails readPaymentInstructionByInstrumentID(
    PaymentInstrumentKey key)
    throws AppException, InformationalException;

  /**
   * Returns details of concern
   *
   * @param key
   * The key of the referral.
   *
   * @return The details for the concern
   */
  public XMLData getConcernModalDetails(ReferralKey key)
    throws AppException, InformationalException;

  /**
   *
   * This method retrieves a liability instruction based on the financial
   * instruction ID.
   * @param key
   *          The financial instruction ID
   *
   * @return The liability instruction details
   */

  public ReadLiabilityInstructionDetails1 readLiabilityInstructionByFinInstructionID(
    FinancialInstructionIDKey key)
    throws AppException, InformationalException;

  /**
   * Method used to retrieve agency contact details
   * @param activityKey
   *          Struct containing the activity details
   * @return The agency contact information
   */
  public CitizenActivityAgencyContactDetails readCitizenAcitivityAgencyContactDetailsByActivity(
    CitizenActivityDetails activityKey)
    throws AppException, InformationalException;

  /**
   * This method retrieves a payment instruction based on
   * the financial instruction ID.
   *
   * @param paymentInstructionKey
   *          The financial instruction ID
   * @return The payment instruction details
   */
  public ReadPaymentInstructionDetails1 readPaymentInstructionByFinInstructionID(
    FinancialInstructionIDKey paymentInstructionKey)
    throws AppException, InformationalException;

  /**
   * Returns details of certain payment instruction.
   * @param key
   * contains of PaymentInstructionKey and checkWorkerMode.
   * @return The details about payment instruction.
   */
  public CitizenPaymentInstructionDetails readPaymentInstructionDetails(
    ReadPaymentDetailsKey key)
    throws AppException, InformationalException;

  /**
   * Returns a list of saved modelled screenings.
   * @return The list of saved modelled Screening.
   */
  public SavedScreeningDetailsList listSavedScreenings()
    throws AppException, InformationalException;

  /**
   * Returns a list of social record evidence.
   * @return The list of social record evidence associated.
   */
  public SocialRecordEvidenceDetails listSocialRecordEvidenceDetails()
    throws AppException, InformationalException;

  /**
   * Returns a list of evidence created for Case.
   * @param dtls contains CaseID
   * @return The list of active evidences.
   */
  public EvidenceDetailsList listActiveEvidenceForCase(
    EvidenceTypeCaseIDKey dtls)
    throws AppException, InformationalException;

  /**
   * Returns a list of online appeal requests.
   * @return The list of online appeal requests.
   */
  public CitizenOnlineAppealRequestDetailsList listOnlineAppealRequests()
    throws AppException, InformationalException;

  /**
   * Returns a Appeal Request Document for given Appeal Document ID.
   * @param dtls given Appeal Document ID
   * @return The details of the Appeal Documents.
   */
  public AppealRequestDocumentDetails getOnlineAppealRequestDocument(
    OnlineAppealRequestKey dtls)
    throws AppException, InformationalException;

  /**
   * Method to send communication by mail.
   * To mark the send by post communication status.
   * @param communicationID The key of the communication to send by mail
   */
  public void markCommunicationToSendByMail(
    ConcernRoleCommunicationKey communicationID)
    throws AppException, InformationalException;

  /**
   * Returns a list of communications.
   * @return The list of communications.
   */
  public CitizenCommunicationDetailsList listCitizenCommunications()
    throws AppException, InformationalException;

 }
