/*
 * Builds the citizen-facing "payment" messages shown on the My Messages page and replaces them as
 * payments change state: issued, first scheduled, cancelled, suspended, unsuspended, reissued,
 * overpaid or underpaid. Most public entry points first check that the concern role has a linked
 * citizen workspace account. They then resolve the case from the payment or liability data and
 * remove the existing PAYMENT message for that case and role. A new message is built, mostly
 * through getNewPaymentMessage, and inserted, and named parameters and links are then attached to
 * it. Every title, message, link and image key is looked up in the CitizenMessageMyPayments
 * property file.
 */
package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.Link;
import norvora.advisor.impl.LinkDAO;
import norvora.advisor.impl.LinkParameter;
import norvora.advisor.impl.LinkParameterDAO;
import norvora.advisor.impl.Parameter;
import norvora.advisor.impl.ParameterDAO;
import norvora.citizenaccount.configuration.impl.ParticipantMessageConfig;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.CREDITDEBITEntry;
import norvora.codetable.impl.ILICATEGORYEntry;
import norvora.codetable.impl.ILITYPEEntry;
import norvora.codetable.impl.PMTRECONCILIATIONSTATUSEntry;
import norvora.codetable.impl.PRODUCTTYPEEntry;
import norvora.core.fact.FinancialInstructionFactory;
import norvora.core.fact.InstructionLineItemFactory;
import norvora.core.fact.LiabilityInstructionFactory;
import norvora.core.fact.PaymentInstructionFactory;
import norvora.core.fact.PaymentInstrumentFactory;
import norvora.core.fact.PaymentRegenerationRequestFactory;
import norvora.core.impl.ProductAdapter;
import norvora.core.sl.entity.fact.CaseNomineeFactory;
import norvora.core.sl.entity.intf.CaseNominee;
import norvora.core.sl.entity.struct.CaseNomineeKey;
import norvora.core.sl.fact.TabDetailFormatterFactory;
import norvora.core.sl.struct.AmountDetail;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.FCDueDate;
import norvora.core.struct.FinInstructionID;
import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.FinancialInstructionDtls;
import norvora.core.struct.FinancialInstructionKey;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemKey;
import norvora.core.struct.LiabilityFinInstructionID;
import norvora.core.struct.LiabilityInstrumentDtls;
import norvora.core.struct.LiabilityInstrumentID;
import norvora.core.struct.PIAmountEffectDate;
import norvora.core.struct.PIConcernRoleIDSearchData;
import norvora.core.struct.PISearchResultDtls;
import norvora.core.struct.PISearchResultDtlsList;
import norvora.core.struct.PaymentCancellationRequestDtls;
import norvora.core.struct.PaymentDateDetails;
import norvora.core.struct.PaymentInstructionDtls;
import norvora.core.struct.PaymentInstructionKey;
import norvora.core.struct.PaymentInstrumentDtls;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.core.struct.PmtInstrumentID;
import norvora.core.struct.ProductDtls;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.impl.PhoneNumber;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.persistence.impl.ParticipantMessage;
import norvora.participantmessages.persistence.impl.ParticipantMessageDAO;
import norvora.participantmessages.persistence.impl.ParticipantMessageLink;
import norvora.participantmessages.persistence.impl.ParticipantMessageLinkDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.caseheader.impl.ProductDeliveryDAO;
import norvora.piwrapper.financialmanager.impl.FinancialComponentDAO;
import norvora.piwrapper.financialmanager.impl.FinancialInstruction;
import norvora.piwrapper.financialmanager.impl.FinancialInstructionDAO;
import norvora.piwrapper.financialmanager.impl.InstructionLineItem;
import norvora.piwrapper.financialmanager.impl.InstructionLineItemDAO;
import norvora.piwrapper.financialmanager.impl.PaymentCancellationRequestDAO;
import norvora.piwrapper.financialmanager.impl.PaymentInstruction;
import norvora.piwrapper.financialmanager.impl.PaymentInstructionDAO;
import norvora.piwrapper.financialmanager.impl.PaymentInstrument;
import norvora.piwrapper.financialmanager.impl.PaymentInstrumentDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.util.List;

/**
 * Implements PaymentMessageHelper by writing ParticipantMessage, Parameter, Link and LinkParameter
 * rows through the injected DAOs. It holds no per-call state beyond these collaborators, so the
 * same instance can serve repeated calls.
 */
class PaymentMessageHelperImpl implements PaymentMessageHelper {

  /** The product adapter. */
  private final static ProductAdapter productAdapter = new ProductAdapter();

  /**
   * Resource file name that is stored on every message as its property file and used by
   * getProperty and the image lookups. The display layer resolves the title and message keys below
   * against it.
   */
  private static final String kPropertiesFileName = "CitizenMessageMyPayments";

  /**
   * Title key shared by every message built through getNewPaymentMessage and by the first-payment
   * message. The overpayment and underpayment paths replace it with their own title keys.
   */
  private static final String kPaymentMessageTitle = "Message.Title";

  /**
   * Alternative title keys. overPaymentIssuedMessage sets the overpayment key directly, and
   * underPaymentIssuedMessage overrides the default title with the underpayment key.
   */
  private static final String kOverPaymentMessageTitle =
    "Message.OverPayment.Title";

  private static final String kUnderPaymentMessageTitle =
    "Message.UnderPayment.Title";

  /**
   * Message key chosen by getPaymentMessage when the next payment date lies after today.
   * updatePaymentIssuedMessage compares against this key to decide whether to add the next-date
   * parameter and the history link.
   */
  private static final String kLatestPmtMsgNextDueDate =
    "Message.Payment.Latest";

  /**
   * Message key chosen by getPaymentMessage when the computed next payment date is not after
   * today, which marks the payment as the last one.
   */
  private static final String kLastPmtMsg = "Message.Last.Payment";

  /**
   * Message key used only when updateNextPaymentDate finds no existing payment message for the
   * case and role, creating the first message before any payment is issued.
   */
  private static final String kFirstPmtMsg = "Message.First.Payment";

  private static final String kCancelledPaymentMessage =
    "Message.Cancelled.Payment";

  private static final String kPaymentCancellationDate =
    "Payment.Cancellation.Date";

  private static final String kPaymentSuspendMessage =
    "Message.Stopped.Payment";

  private static final String kPaymentUnsuspendMessage =
    "Message.Unsuspended.Payment";

  private static final String kPaymentReissueMessage =
    "Message.Reissue.Payment";

  private static final String kPaymentOverpaidMessage =
    "Message.Overpaid.Payment";

  private static final String kPaymentUnderpaidMessage =
    "Message.UnderPaid.Payment";

  /**
   * Link keys come in pairs: the "Link" key gives the link text and the "Target" key gives the
   * link target. Both are resolved through getProperty before the Link row is written.
   */
  private static final String kPaymentDtlsLinkValue =
    "Payment.Details.Target";

  private static final String kPaymentDtlsLink = "Payment.Details.Link";

  private static final String kUnderPaymentDtlsLinkValue =
    "UnderPayment.Details.Target";

  private static final String kUnderPaymentDtlsLink =
    "UnderPayment.Details.Link";

  private static final String kPaymentHistoryLinkValue =
    "Payment.History.Target";

  private static final String kPaymentHistoryLink = "Payment.History.Link";

  private static final String kPaymentCacelLinkValue =
    "Payment.Cancel.Target";

  private static final String kPaymentCacelLink = "Payment.Cancel.Link";

  private static final String kContactInfoLinkValue =
    "Contact.Information.Target";

  private static final String kContactInfoLink = "Contact.Information.Link";

  private static final String kLiablityDetails =
    "Liability.Details.Link";

  private static final String kLiablityDetailsTarget =
    "Liability.Details.Target";

  /**
   * Image keys are resolved through resourceStoreHelper against the same property file, and the
   * value found is stored on the message.
   */
  private static final String kPaymentImage = "Image.Payment";

  private static final String kPaymentSuspendedImage =
    "Image.Payment.Suspended";

  private static final String kPaymentUnsuspendedImage =
    "Image.Payment.Unsuspended";

  private static final String kPaymentCanceledImage =
    "Image.Payment.Cancelled";

  private static final String kOverPaymentImage = "Image.Payment.OverPaid";

  private static final String kUnderPaymentImage =
    "Image.Payment.UnderPaid";

  /**
   * Names of the message parameters attached through addMessageParameter. Each name is stored
   * alongside its formatted value so the message text can substitute it.
   */
  private static final String kCaseNameParam = "Case.Name";

  private static final String kPaymentUnsuspensionParam =
    "Payment.Unsuspension.Date";

  private static final String kPaymentAmtParam = "Payment.Amount";

  private static final String kPaymentDueParam = "Payment.Due.Date";

  private static final String kPaymentStopDateParam =
    "Payment.Stopped.Date";

  private static final String kNextPaymentDueParam = "Payment.Next.Date";

  /**
   * Link parameter names. The first carries a payment instrument ID and the second a financial
   * instruction ID, both written as decimal strings.
   */
  private static final String kPaymentInstrumentLinkParam =
    "pmtInstrumentID";

  private static final String kFinancialInstructionLinkParam =
    "finInstructionID";

  /**
   * Package-private injected fields. Like the private ones, they are filled by the constructor's
   * injectMembers call.
   */
  @Inject
  PaymentInstructionDAO paymentInstructionDAO;

  @Inject
  ParticipantMessageConfig participantMessageConfig;

  @Inject
  private InstructionLineItemDAO instructionLineItemDAO;

  @Inject
  private FinancialInstructionDAO financialInstructionDAO;

  @Inject
  private FinancialComponentDAO financialComponentDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;
  
  @Inject
  private ParticipantMessageDAO participantMessageDAO;
  
  @Inject
  private ParticipantMessageLinkDAO participantMessageLinkDAO;
  
  @Inject
  private LinkParameterDAO linkParameterDAO;
  
  @Inject
  private ProductDeliveryDAO productDeliveryDAO;
  
  @Inject
  private LinkDAO linkDAO;
  
  @Inject
  private ParameterDAO parameterDAO;
  
  @Inject
  private CaseHeaderDAO caseHeaderDAO;
  
  @Inject
  private PaymentInstrumentDAO paymentInstrumentDAO;
  
  @Inject
  private PaymentCancellationRequestDAO paymentCancellationRequestDAO;
  
  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;
  
  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  /**
   * Used only by getProperty to read link keys from the payment property file.
   */
  private final CitizenMessagesHelper messagesHelper =
    new CitizenMessagesHelper();



  /**
   * Default constructor; injects the dependencies of this helper.
   */
  public PaymentMessageHelperImpl() {
    super();
    // Fills the @Inject fields when this class is created with new. Without this call every DAO
    // field, the config and the account manager would stay null, and the first DAO call would
    // fail.
    GuiceWrapper.getInjector().injectMembers(this);
  }



  /**
   * This helper method adds/updates a 'message' to be displayed in the
   * 'my messages' page when new payment is issued successfully.
   *
   * @param paymentInstrumentDtls
   *          - payment instrument details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void updatePaymentIssuedMessage(
    PaymentInstrumentDtls paymentInstrumentDtls)
    throws AppException, InformationalException {

    // Linked-account check comes first, so concern roles without a linked workspace account get no
    // message and no further reads.
    ConcernRole concernRole =
      (ConcernRole) concernRoleDAO.get(paymentInstrumentDtls.concernRoleID);
    if (!isLinkedUser(concernRole)) {
      return;
    }

    PaymentInstrument paymentInstrument =
      (PaymentInstrument) paymentInstrumentDAO.get(paymentInstrumentDtls.pmtInstrumentID);

    // Resolves the case through the case nominee, or through the instrument's first instruction
    // line item. A null result means no case could be found, and no message is written.
    CaseHeader caseHeader = getCaseHeader(paymentInstrumentDtls);
    if (caseHeader == null) {
      return;
    }
    // Sums the case ILIs that have no financial instruction or that belong to this instrument's
    // payment instruction, and takes their latest due date. That date is always used as the
    // displayed due date, while the sum is used only when the instrument amount is zero.
    PIAmountEffectDate amtDueDate =
      getPaymentAmountDueDate(paymentInstrumentDtls, caseHeader);
    // A zero instrument amount falls back to the amount summed from the ILIs
    Money paymentAmount = paymentInstrumentDtls.amount;
    if (paymentInstrumentDtls.amount.isZero()) {
      paymentAmount = amtDueDate.amount;
    }

    // Remove-then-insert replaces the current PAYMENT message for this case and role instead of
    // adding a second one next to it.
    ParticipantMessage existingParticipantMessage =
      getRelatedByCaseConcernRole(caseHeader, concernRole);

    if (null != existingParticipantMessage) {
      existingParticipantMessage.remove();
    }

    // Builds an unsaved message whose message key depends on whether the case's next payment date
    // is after today.
    ParticipantMessage participantMsg =
      getPaymentMessage(paymentInstrumentDtls, caseHeader);

    // Inserted before any parameter or link is attached, so those rows are added against a stored
    // message.
    participantMsg.insert();

    addMessageParameter(participantMsg, kCaseNameParam,
      getProductName(caseHeader));

    addMessageParameter(participantMsg, kPaymentAmtParam,
      formatCurrencyAmount(paymentAmount));

    // Example: if the qualifying ILIs are due on the 3rd and the 17th of a month, the 17th is
    // shown. With no qualifying ILIs the value stays at Date.kZeroDate.
    addMessageParameter(participantMsg, kPaymentDueParam,
      formatDate(amtDueDate.effectiveDate.getCalendar().getTime()));

    // The payment-details link opens as a modal and carries the instrument ID, so the target page
    // can show this specific payment.
    Link link =
      addMessageLink(participantMsg, getProperty(kPaymentDtlsLink),
        getProperty(kPaymentDtlsLinkValue), true);
    link.setModal(true);
    addLinkParameter(link, kPaymentInstrumentLinkParam,
      "" + paymentInstrument.getID());
    // Only the "latest payment" variant has a future next date to show. The "last payment" variant
    // gets neither the next-date parameter nor the history link.
    if (kLatestPmtMsgNextDueDate.equals(participantMsg.getMessageProperty())) {
      Date nextPaymentDate = getNextPaymentDate(caseHeader);
      addMessageParameter(participantMsg, kNextPaymentDueParam,
        formatDate(nextPaymentDate.getCalendar().getTime()));
      addMessageLink(participantMsg, getProperty(kPaymentHistoryLink),
        getProperty(kPaymentHistoryLinkValue), false);
    }

  }

  /**
   * Method returns the first payment instruction associated with the
   * payment instrument.
   * @param paymentInstrument
   * @return Returns PaymentInstruction.
   * @throws InformationalException
   */
 protected  PaymentInstruction getPaymentInstrction(
   PaymentInstrument paymentInstrument)
   throws InformationalException {

   // Takes the first instruction in the order returned by the DAO. An empty list gives null, and
   // underPaymentIssuedMessage dereferences the result directly.
   List<PaymentInstruction> paymentInstructionList =
     paymentInstructionDAO.searchByPaymentInstrument(paymentInstrument);

   if (paymentInstructionList.size() > 0) {
     return paymentInstructionList.get(0);
   }
   return null;
 }

 /**
  * This helper method returns the value of the property for the given key.
  *
  * @param property
  *
  * @return the value for the given key from the CitizenMessageMyPayments
  *         property file.
  *
  * @throws AppException
  *
  * @throws InformationalException
  */
 private String getProperty(String property)
   throws AppException, InformationalException {
   // Delegates to CitizenMessagesHelper with this class's property file, so each key is resolved
   // only against CitizenMessageMyPayments.
   return messagesHelper.getProperty(property,
     kPropertiesFileName);
 }



  /**
   * This helper method updates the 'next payment date' to be displayed in
   * the 'my messages' page when a payment is issued successfully.
   *
   * @param financialComponentDtls
   *          - Finance Component details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void updateNextPaymentDate(
    FinancialComponentDtls financialComponentDtls)
    throws AppException, InformationalException {
    ConcernRole concernRole =
      (ConcernRole) concernRoleDAO.get(financialComponentDtls.concernRoleID);

    if (!isLinkedUser(concernRole)) {
      return;
    }

    // Unlike the issued path, the case comes straight from the financial component's case ID
    // rather than from ILIs or a case nominee.
    CaseHeader caseHeader =
      (CaseHeader) caseHeaderDAO.get(financialComponentDtls.caseID);
    ParticipantMessage existingParticipantMessage =
      getRelatedByCaseConcernRole(caseHeader, concernRole);

    // With no existing message, a "first payment" message is created with just the case name and
    // the component's due date. No links are added.
    if (null == existingParticipantMessage) {
      ParticipantMessage participantMessage = (ParticipantMessage) participantMessageDAO.newInstance();

      participantMessage.setMessageType(ParticipantMessageTypeEntry.PAYMENT);
      participantMessage.setRelatedID((Long) caseHeader.getID());

      participantMessage.setConcernRole(concernRole);
      // The concern role here is the financial component's role rather than the one on a payment
      // instrument, since this path has no instrument yet.
      participantMessage.setMessageProperty(kFirstPmtMsg);
      participantMessage.setTitleProperty(kPaymentMessageTitle);
      participantMessage.setPropertyFileName(kPropertiesFileName);
      participantMessage.setEffectiveDateTime(getCurrentDateTime());
      participantMessage.setExpiryDateTime(getExpiryDateTime());
      participantMessage.setImage(resourceStoreHelper.getPropertyValue(
        kPropertiesFileName, kPaymentImage));
      // Inserted before its parameters are attached, as in the other builders.
      participantMessage.insert();

      addMessageParameter(participantMessage, kCaseNameParam,
        getProductName(caseHeader));
      addMessageParameter(participantMessage, kPaymentDueParam, formatDate(
        financialComponentDtls.dueDate.getCalendar().getTime()));

    }
    else {
      // An existing message of any variant is kept. Only its Payment.Due.Date parameter is
      // touched, so a message without that parameter is left unchanged.
      List<Parameter> messageParameters =
        existingParticipantMessage.getMessageParameters();

      for (Parameter param : messageParameters) {
        // The value is rewritten only when the newly formatted due date differs from the stored
        // string, which avoids a modify, and its version bump, when nothing changed.
        if (kPaymentDueParam.equals(param.getName()) && !formatDate(
          financialComponentDtls.dueDate.getCalendar().getTime())
            .equals(param.getValue())) {
          param.setValue(
            formatDate(
              financialComponentDtls.dueDate.getCalendar().getTime()));
          // Passing the parameter's current version number makes the modify an optimistic-locking
          // update against the version just read.
          param.modify(param.getVersionNo());
        }
      }

    }
  }

  /**
   * Returns the single PAYMENT message for the case and concern role as read by the DAO, or null
   * when there is no case header or its ID is zero.
   */
  private ParticipantMessage getRelatedByCaseConcernRole(
    CaseHeader caseHeader, ConcernRole concernRole) {

    // Guards callers such as overPaymentIssuedMessage, where the case header stays null when the
    // liability's financial instruction has no instruction line items.
    if (null == caseHeader || (Long)caseHeader.getID() == 0) {
      return null;
    }

    ParticipantMessage participantMessages = participantMessageDAO.readByRelatedIDTypeAndConcernRole(
      ((Long) caseHeader.getID()).longValue(), concernRole,
      ParticipantMessageTypeEntry.PAYMENT);

    return participantMessages;
  }



  /**
   * This helper method adds/updates a 'message' to be displayed in the
   * 'my messages' page when a payment is cancelled successfully
   *
   * @param paymentInstrumentDtls
   *          - PaymentInstrumentDtls which contains the payment
   *          instrument details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void updatePaymentCancelledMessage(
    PaymentInstrumentDtls paymentInstrumentDtls)
    throws AppException, InformationalException {

    ConcernRole concernRole =
      (ConcernRole) concernRoleDAO.get(paymentInstrumentDtls.concernRoleID);

    if (!isLinkedUser(concernRole)) {
      return;
    }

    CaseHeader caseHeader = getCaseHeader(paymentInstrumentDtls);
    if (caseHeader == null) {
      return;
    }
    // The instrument entity is needed both for the cancelled-message builder and for the due-date
    // and link lookups below.
    PaymentInstrument paymentInstrument =
      (PaymentInstrument) paymentInstrumentDAO.get(paymentInstrumentDtls.pmtInstrumentID);

    ParticipantMessage existingParticipantMessage =
      getRelatedByCaseConcernRole(caseHeader, concernRole);

    if (null != existingParticipantMessage) {
      existingParticipantMessage.remove();
    }

    // getCancelledPaymentMessage does not set the related case, so it is set on the next line
    // before the insert.
    ParticipantMessage participantMsg =
      getCancelledPaymentMessage(paymentInstrument);

    participantMsg.setRelatedID((Long) caseHeader.getID());

    participantMsg.insert();

    addMessageParameter(participantMsg, kCaseNameParam,
      getProductName(caseHeader));
    addMessageParameter(participantMsg, kPaymentAmtParam,
      formatCurrencyAmount(paymentInstrumentDtls.amount));
    // Due date comes from the instrument's payment instructions via getPaymentDueDate, falling
    // back to the instrument's effective date.
    addMessageParameter(participantMsg, kPaymentDueParam, formatDate(
      getPaymentDueDate(paymentInstrument).getCalendar().getTime()));
    // Next payment date is at least today. For example, if the case's next component due date is
    // in the past, today's date is shown.
    addMessageParameter(participantMsg, kNextPaymentDueParam,
      formatDate(getNextPaymentDate(caseHeader).getCalendar().getTime()));

    Link link =
      addMessageLink(participantMsg, getProperty(kPaymentDtlsLink),
        getProperty(kPaymentDtlsLinkValue), true);
    addLinkParameter(link, kPaymentInstrumentLinkParam,
      "" + paymentInstrument.getID());

    addMessageLink(participantMsg, getProperty(kPaymentHistoryLink),
      getProperty(kPaymentHistoryLinkValue), false);

    // The cancelled message ends with payment details, payment history and contact links, in that
    // insertion order.
    addContactInformationLink(participantMsg);

  }



  /**
   * Method returns payment due date for given payment instrument.
   * @param paymentInstrument
   * @return Date : It returns payment due date
   * @throws InformationalException
   * @throws AppException
   */
  protected Date getPaymentDueDate(PaymentInstrument paymentInstrument)
    throws InformationalException, AppException {

    // When the instrument has several payment instructions, each iteration overwrites
    // paymentDateDetails, so the dates read for the last instruction in the list are used.
    List<PaymentInstruction> paymentInstructionList =
      paymentInstructionDAO.searchByPaymentInstrument(paymentInstrument);
    PaymentDateDetails paymentDateDetails = null;
    for (PaymentInstruction paymentInstruction : paymentInstructionList) {
      FinancialInstruction financialInstruction =
        paymentInstruction.getFinInstruction();
      paymentDateDetails = financialInstructionDAO.readPaymentDateDetails(
        financialInstruction);
    }
    // An empty instruction list leaves paymentDateDetails null, and the instrument's own effective
    // date is returned instead.
    if (null == paymentDateDetails) {
      return paymentInstrument.getEffectiveDate();
    }
    else {
      return paymentDateDetails.paymentDate;
    }
  }



  /**
   * This helper method adds/updates a 'Message' to be displayed in the
   * 'my messages' page when a payment is suspended
   *
   * @param caseHeaderDtls
   *          - CaseHeaderDtls which contains the case header details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void updatePaymentSuspendedMessage(CaseHeaderDtls caseHeaderDtls)
    throws AppException, InformationalException {

    // Suspension is case-driven: the message is addressed to the concern role on the case, which
    // must have a linked account.
    CaseHeader caseHeader =
      (CaseHeader) caseHeaderDAO.get(caseHeaderDtls.caseID);
    ConcernRole concernRole = caseHeader.getConcernRole();

    if (!isLinkedUser(concernRole)) {
      return;
    }

    // Picks the financial instruction of the case's payment-category ILI with the latest effective
    // date. A case without one gets no suspended message.
    FinancialInstruction financialInstruction =
      getLatestFinInstructionByCase(caseHeader);
    if (null == financialInstruction) {
      return;
    }

    // The payment instruction ties the chosen financial instruction to a concern role and payment
    // instrument. The existing message is looked up with that instruction's concern role.
    PaymentInstruction paymentInstruction =
      paymentInstructionDAO.readByFinancialInstruction(
        financialInstruction);

    ParticipantMessage existingParticipantMessage =
      getRelatedByCaseConcernRole(caseHeader,
        paymentInstruction.getConcernRole());

    if (null != existingParticipantMessage) {
      existingParticipantMessage.remove();
    }

    // Builds the base message from the instrument, so the concern role set on the message is the
    // payment instrument's role.
    ParticipantMessage participantMsg =
      getNewPaymentMessage(paymentInstruction.getPaymentInstrument());

    participantMsg.setRelatedID((Long) caseHeader.getID());

    // Overrides only the message key and image, keeping the default payment title from
    // getNewPaymentMessage.
    participantMsg.setMessageProperty(kPaymentSuspendMessage);
    participantMsg.setImage(resourceStoreHelper.getPropertyValue(
      kPropertiesFileName, kPaymentSuspendedImage));

    participantMsg.insert();

    addMessageParameter(participantMsg, kCaseNameParam,
      getProductName(caseHeader));
    // The stopped date is the transaction's system date at the time of suspension, not a date
    // stored on the case or payment.
    addMessageParameter(participantMsg, kPaymentStopDateParam,
      formatDate(
        TransactionInfo.getSystemDate().getCalendar().getTime()));

    // A suspended message carries only the case name, stop date and contact link. There is no
    // payment-details link, because no single payment is shown.
    addContactInformationLink(participantMsg);
  }



  /**
   * This helper method updates the 'message' content with an
   * "unsuspended" message when a payment is unsuspended successfully.
   *
   * @param caseHeaderDtls
   *          - CaseHeaderDtls which contains the case header details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void updatePaymentUnsuspendedMessage(CaseHeaderDtls caseHeaderDtls)
    throws AppException, InformationalException {

    CaseHeader caseHeader =
      (CaseHeader) caseHeaderDAO.get(caseHeaderDtls.caseID);

    ConcernRole concernRole = caseHeader.getConcernRole();

    if (!isLinkedUser(concernRole)) {
      return;
    }

    FinancialInstruction financialInstruction =
      getLatestFinInstructionByCase(caseHeader);
    if (null == financialInstruction) {
      return;
    }

    PaymentInstruction paymentInstruction =
      paymentInstructionDAO.readByFinancialInstruction(
        financialInstruction);

    ParticipantMessage existingParticipantMessage =
      getRelatedByCaseConcernRole(caseHeader,
        paymentInstruction.getConcernRole());

    if (null != existingParticipantMessage) {
      existingParticipantMessage.remove();
    }

    // Same lookup chain as suspension: case, then latest payment-category financial instruction,
    // then payment instruction and instrument.
    ParticipantMessage participantMessage =
      getNewPaymentMessage(paymentInstruction.getPaymentInstrument());

    participantMessage.setRelatedID((Long) caseHeader.getID());

    participantMessage.setMessageProperty(kPaymentUnsuspendMessage);
    participantMessage.setImage(resourceStoreHelper.getPropertyValue(
      kPropertiesFileName, kPaymentUnsuspendedImage));

    participantMessage.insert();

    addMessageParameter(participantMessage, kCaseNameParam,
      getProductName(caseHeader));
    // Unsuspension date is the transaction's system date at the moment this runs.
    addMessageParameter(participantMessage, kPaymentUnsuspensionParam,
      formatDate(
        TransactionInfo.getSystemDate().getCalendar().getTime()));
    // Adds the next payment date, clamped so that it is never earlier than today, telling the
    // citizen when payments resume.
    addMessageParameter(participantMessage, kNextPaymentDueParam,
      formatDate(getNextPaymentDate(caseHeader).getCalendar().getTime()));

  }



  /**
   * This helper method adds/updates a 'Message' to be displayed in the
   * 'my messages' page when an overpayment is issued.
   *
   * @param liablityInstrumentDtls
   *          - liability Instrument details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void overPaymentIssuedMessage(
    LiabilityInstrumentDtls liablityInstrumentDtls)
    throws AppException, InformationalException {

    ConcernRole concernRole =
      (ConcernRole) concernRoleDAO.get(liablityInstrumentDtls.concernRoleID);

    if (!isLinkedUser(concernRole)) {
      return;
    }
    // Stays null when the liability's financial instruction has no instruction line items.
    CaseHeader caseHeader = null;

    LiabilityInstrumentID liabInstID = new LiabilityInstrumentID();
    liabInstID.liabInstrumentID = liablityInstrumentDtls.liabInstrumentID;
    // Goes from the liability instrument to its financial instruction ID, which is then used both
    // for the ILI search and as the details link parameter.
    LiabilityFinInstructionID liabfinInstID =
      LiabilityInstructionFactory.newInstance().readFinInstructIDByLiabInstrumID(
        liabInstID);
    // The case is taken from the first ILI of that financial instruction, in the order the DAO
    // returns them.
    List<InstructionLineItem> instructionLineItemList =
      instructionLineItemDAO.searchByFinancialInstruction(
        (FinancialInstruction) financialInstructionDAO.get(liabfinInstID.finInstructionID));

    if (instructionLineItemList.size() > 0) {
      caseHeader = (CaseHeader) caseHeaderDAO.get(
        instructionLineItemList.get(0).getCaseId());
    }

    ParticipantMessage existingParticipantMessage =
      getRelatedByCaseConcernRole(caseHeader, concernRole);
    if (null != existingParticipantMessage) {
      existingParticipantMessage.remove();
    }

    // Built field by field rather than through getNewPaymentMessage, because there is no payment
    // instrument. The concern role comes from the liability instrument's concernRoleID.
    ParticipantMessage participantMessage =
      (ParticipantMessage) participantMessageDAO.newInstance();
    participantMessage.setTitleProperty(kOverPaymentMessageTitle);
    participantMessage.setMessageType(ParticipantMessageTypeEntry.PAYMENT);
    participantMessage.setConcernRole(concernRole);
    participantMessage.setPropertyFileName(kPropertiesFileName);
    participantMessage.setEffectiveDateTime(getCurrentDateTime());
    participantMessage.setExpiryDateTime(getExpiryDateTime());
    participantMessage.setRelatedID((Long) caseHeader.getID());
    participantMessage.setMessageProperty(kPaymentOverpaidMessage);
    participantMessage.setImage(resourceStoreHelper.getPropertyValue(
      kPropertiesFileName, kOverPaymentImage));
    participantMessage.insert();

    addMessageParameter(participantMessage, kCaseNameParam,
      getProductName(caseHeader));
    addMessageParameter(participantMessage, kPaymentAmtParam,
      formatCurrencyAmount(liablityInstrumentDtls.amount));

    Link link =
      addMessageLink(participantMessage, getProperty(kLiablityDetails),
        getProperty(kLiablityDetailsTarget), true);
    // The liability-details link carries the financial instruction ID, not an instrument ID.
    addLinkParameter(link, kFinancialInstructionLinkParam,
      "" + liabfinInstID.finInstructionID);

    addContactInformationLink(participantMessage);

  }

  /**
   * This helper method adds/updates a 'Message' to be displayed in the
   * 'my messages' page when Initial payment amount is reduced.
   *
   * @param paymentInstrumentDtls
   *          - payment instrument details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void underPaymentIssuedMessage(
    PaymentInstrumentDtls paymentInstrumentDtls)
    throws AppException, InformationalException {

    // No linked-account check is made here. addPaymentIssuedMessage performs that check before
    // dispatching to this method.
    CaseHeader caseHeader = getCaseHeader(paymentInstrumentDtls);
    if (caseHeader == null) {
      return;
    }
    PaymentInstrument paymentInstrument =
      (PaymentInstrument) paymentInstrumentDAO.get(paymentInstrumentDtls.pmtInstrumentID);

    // The existing message is looked up with the instrument's concern role, which is also the role
    // set on the new message.
    ParticipantMessage existingParticipantMessage =
      getRelatedByCaseConcernRole(caseHeader,
        paymentInstrument.getConcernRole());
    if (null != existingParticipantMessage) {
      existingParticipantMessage.remove();
    }

    ParticipantMessage participantMessage =
      getNewPaymentMessage(paymentInstrument);
    // Overrides the default title that getNewPaymentMessage set, and the message key, so the
    // underpayment wording is shown.
    participantMessage.setTitleProperty(kUnderPaymentMessageTitle);
    participantMessage.setRelatedID((Long) caseHeader.getID());
    participantMessage.setMessageProperty(kPaymentUnderpaidMessage);
    participantMessage.setImage(resourceStoreHelper.getPropertyValue(
      kPropertiesFileName, kUnderPaymentImage));
    participantMessage.insert();

    addMessageParameter(participantMessage, kCaseNameParam,
      getProductName(caseHeader));
    addMessageParameter(participantMessage, kPaymentAmtParam,
      formatCurrencyAmount(paymentInstrumentDtls.amount));
    Link link =
      addMessageLink(participantMessage, getProperty(kUnderPaymentDtlsLink),
        getProperty(kUnderPaymentDtlsLinkValue), true);
    // The underpayment-details link points at the financial instruction of the instrument's first
    // payment instruction.
    addLinkParameter(link, kFinancialInstructionLinkParam,
      "" + getPaymentInstrction(paymentInstrument).getFinInstruction().getID());

    addContactInformationLink(participantMessage);
    // The payment history link is added after the contact link here, unlike the cancelled message,
    // where history comes first.
    addMessageLink(participantMessage, getProperty(kPaymentHistoryLink),
      getProperty(kPaymentHistoryLinkValue), false);

  }

  /**
   *
   * This method checks whether there are any ILIs of type
   * BENEFITUNDERPAYMENT against this financial instruction.
   *
   * @param finInstructionID finanical instruction ID
   *
   * @return true if the ILIs exists.
   *
   */
  private boolean isUnderpaymentInstruction(FinInstructionID finInstructionID){

    // Returns true as soon as any ILI on the financial instruction has type BENEFITUNDERPAYMENT.
    // An instruction with no ILIs gives false.
    List<InstructionLineItem> instructionLineItemList =
      instructionLineItemDAO.searchByFinancialInstruction(
        (FinancialInstruction) financialInstructionDAO.get(finInstructionID.finInstructionID));
    for (InstructionLineItem instructionLineItem
      : instructionLineItemList) {

      if (instructionLineItem.getType().equals(
        ILITYPEEntry.BENEFITUNDERPAYMENT)) {
        return true;
      }
    }
    return false;
  }
  /**
   * @param phoneNumber
   *          - Phone number entity.
   * @return - Formatted phone number.
   */
  protected String getContactNumber(PhoneNumber phoneNumber) {

    // Joins country code, area code and number with single spaces. For example, codes "44" and
    // "20" with number "5550100" give "44 20 5550100".
    StringBuffer phoneNumberString = new StringBuffer();

    phoneNumberString.append(phoneNumber.getCountryCode());
    phoneNumberString.append(" ");
    phoneNumberString.append(phoneNumber.getAreaCode());
    phoneNumberString.append(" ");
    phoneNumberString.append(phoneNumber.getNumber());

    return phoneNumberString.toString();
  }



  /**
   * This helper method adds 'Contact Information' Link to be displayed in
   * the 'My Messages' page.
   *
   * @param participantMessage
   *          - participant Message entity
   * @throws InformationalException
   * @throws AppException
   */
  private void addContactInformationLink(ParticipantMessage participantMessage)
    throws InformationalException, AppException {

    // Contact links open as a full page, not as a modal.
    addMessageLink(participantMessage,
      getProperty(kContactInfoLink),
      getProperty(kContactInfoLinkValue), false);

  }



  /**
   * Returns payment instrument details.
   *
   * @param paymentInstrument
   * @return the payment instrument details
   * @throws AppException
   * @throws InformationalException
   */
  protected PaymentInstrumentDtls getPaymentInstrumentDetails(
    PaymentInstrument paymentInstrument)
    throws AppException, InformationalException {

    // Reads the full instrument details through the core PaymentInstrument interface, keyed by the
    // entity's ID. updatePaymentReissueMessage and getPaymentCancelInstrument need these details
    // because getCaseHeader expects them.
    PaymentInstrumentKey paymentInstrumentKey = new PaymentInstrumentKey();

    paymentInstrumentKey.pmtInstrumentID =
      (Long) paymentInstrument.getID();

    norvora.core.intf.PaymentInstrument paymentInstrumentObj =
      PaymentInstrumentFactory.newInstance();

    return paymentInstrumentObj.read(paymentInstrumentKey);
  }



  /**
   * This helper method adds a parameter against the
   * ParticipantMessageParameter entity.
   *
   * @param participantMsg
   *          A set of fields that represent a participant message detail.
   * @param paramName
   *          message parameter name
   * @param paramValue
   *          message parameter value
   * @throws InformationalException
   */

  protected void addMessageParameter(ParticipantMessage participantMsg,
    String paramName, String paramValue)
    throws InformationalException {
    // Each call inserts a new Parameter row. Calling it twice with the same name attaches two
    // parameters rather than replacing one.
    Parameter parameter =
      (Parameter) parameterDAO.newInstance();
    parameter.setName(paramName);
    parameter.setValue(paramValue);
    parameter.insert();

    // Attaching happens after the parameter's own insert, so the message refers to a stored
    // parameter.
    participantMsg.addParameter(parameter);

  }



  /**
   * This helper method adds a parameter with Date value against the
   * ParticipantMessageParameter entity.
   *
   * @param participantMsg
   *          A set of fields that represent a participant message
   *          detail.
   * @param paramName
   *          message parameter name
   * @param paramValue
   *          message parameter value
   * @throws InformationalException
   */

  protected void addMessageParameter(ParticipantMessage participantMsg,
    String paramName, Date paramValue)
    throws InformationalException {
    // Overload that stores a Date value directly, leaving its formatting to the Parameter entity.
    Parameter parameter =
      (Parameter) parameterDAO.newInstance();
    parameter.setName(paramName);
    parameter.setValue(paramValue);
    parameter.insert();

    participantMsg.addParameter(parameter);

  }



  /**
   * This helper method adds a link against the participant message.
   *
   * @param participantMsg
   *          A set of fields that represent a participants message
   *          detail.
   * @param linkText
   *          link name
   * @param linkURL
   *          link value
   * @param isModal
   *          isModal - This will indicate modal or full page link.
   * @return the inserted link
   * @throws InformationalException
   */

  protected Link addMessageLink(ParticipantMessage participantMsg,
    String linkText, String linkURL, boolean isModal)
    throws InformationalException {

    // Writes a Link row first, then a ParticipantMessageLink row joining it to the message. The
    // link must be inserted before the join row that refers to it.
    ParticipantMessageLink messageLink =
      (ParticipantMessageLink) participantMessageLinkDAO.newInstance();

    Link link = (Link) linkDAO.newInstance();

    link.setName(linkText);
    link.setTarget(linkURL);
    link.setModal(isModal);
    link.insert();

    messageLink.setLink(link);
    messageLink.setParticipantMessage(participantMsg);
    messageLink.insert();

    // Returns the Link so callers can attach link parameters such as an instrument ID, or change
    // its modal flag.
    return link;
  }



  /**
   * This helper method adds a parameter against the LinkParameter entity.
   *
   * @param link
   *          Entity Link
   * @param paramName
   *          String type variable holds name of the param.
   * @param paramValue
   *          String type variable holds value of the param.
   * @throws InformationalException
   */

  protected void addLinkParameter(Link link, String paramName,
    String paramValue)
    throws InformationalException {

    // The parameter is inserted before the LinkParameter join row that references it.
    Parameter parameter =
      (Parameter) parameterDAO.newInstance();

    parameter.setName(paramName);
    parameter.setValue(paramValue);
    parameter.insert();

    // Each call adds one more parameter to the link. Nothing checks whether a parameter with the
    // same name already exists.
    LinkParameter linkParameter =
      (LinkParameter) linkParameterDAO.newInstance();

    linkParameter.setLink(link);
    linkParameter.setParameter(parameter);
    linkParameter.insert();
  }



  /**
   * This method returns the product type description followed by the case
   * reference in brackets.
   *
   * @param caseHeader
   *          CaseHeader entity
   * @return The product name with case reference.
   * @throws AppException
   * @throws InformationalException
   */
  protected String getProductName(CaseHeader caseHeader)
    throws AppException, InformationalException {

    // The product delivery shares the case header's ID, which is why it is read with
    // caseHeader.getID().
    ProductDelivery productDelivery =
      (ProductDelivery) productDeliveryDAO.get(caseHeader.getID());

    ProductDtls productDtls =
      productAdapter.read((Long) productDelivery.getProduct().getID(),
        false);

    // No space is inserted before the bracket. For example, a product type description "Benefit"
    // and reference "12345" give "Benefit(12345)". The description is read in the transaction's
    // program locale.
    String productName = CodeTable.getOneItem(PRODUCTTYPEEntry.TABLENAME,
      productDtls.typeCode, TransactionInfo.getProgramLocale()) + "("
      + productDelivery.getCaseReference() + ")";

    return productName;

  }

  /**
   * This helper method updates the 'message' content with a "re-issue"
   * message when a payment is re-issued successfully. It updates the
   * content with the below parameters
   *
   * 1. Replacement payment value 2. Replacement payment due date 3.
   * Replacement payment next due date 4. Failed payment cancelled date.
   *
   * @param financialInstructionKey
   *          - key of the financial instruction of the payment
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void updatePaymentReissueMessage(FinancialInstructionKey financialInstructionKey)
    throws AppException, InformationalException {

    // The reissue is keyed by a financial instruction. Its payment instruction gives the concern
    // role and the new payment instrument.
    FinancialInstruction financialInstruction =
      (FinancialInstruction) financialInstructionDAO.get(financialInstructionKey.finInstructionID);
    PaymentInstruction paymentInstruction =
      paymentInstructionDAO.readByFinancialInstruction(financialInstruction);
    ConcernRole concernRole = paymentInstruction.getConcernRole();

    // Only linked accounts proceed, before any further reads or writes.
    if (!isLinkedUser(concernRole)) {
      return;
    }

    PaymentInstrument paymentInstrument =
      paymentInstruction.getPaymentInstrument();
    // Full instrument details are needed because getCaseHeader takes the DTO, and the amount
    // parameter comes from it.
    PaymentInstrumentDtls paymentInstrumentDtls =
      getPaymentInstrumentDetails(paymentInstrument);

    CaseHeader caseHeader = getCaseHeader(paymentInstrumentDtls);
    if (caseHeader == null) {
      return;
    }

    ParticipantMessage participantMessage =
      getRelatedByCaseConcernRole(caseHeader,
        paymentInstrument.getConcernRole());
    if (null != participantMessage) {
      participantMessage.remove();
    }

    // getPaymentMessage picks a latest or last payment key, which is then replaced by the reissue
    // key.
    ParticipantMessage participantMsg =
      getPaymentMessage(paymentInstrumentDtls, caseHeader);
    // The key is set before the insert, so the stored message has the reissue key.
    participantMsg.setMessageProperty(kPaymentReissueMessage);
    participantMsg.insert();

    // Finds a cancelled instrument of the same concern role on the same case that has a
    // regeneration request. If none matches, the new instrument itself is returned.
    PaymentInstrument cancelPaymentInstrument =
      getPaymentCancelInstrument(paymentInstrument, caseHeader);
    if (cancelPaymentInstrument == null) {
      return;
    }

    addMessageParameter(participantMsg, kCaseNameParam,
      getProductName(caseHeader));

    addMessageParameter(participantMsg, kPaymentAmtParam,
      formatCurrencyAmount(paymentInstrumentDtls.amount));

    addMessageParameter(participantMsg, kPaymentDueParam, formatDate(
      getPaymentDueDate(paymentInstrument).getCalendar().getTime()));
    Date nextPaymentDate = getNextPaymentDate(caseHeader);
    addMessageParameter(participantMsg, kNextPaymentDueParam,
      formatDate(nextPaymentDate.getCalendar().getTime()));
    // The cancellation date is the creation date of the cancelled instrument's cancellation
    // request, or its effective date when no request is found.
    addMessageParameter(participantMsg, kPaymentCancellationDate,
      formatDate(getCancellationDate(cancelPaymentInstrument).getCalendar()
        .getTime()));

    // New Payment Link
    Link pmtDtlsLink =
      addMessageLink(participantMsg, getProperty(kPaymentDtlsLink),
        getProperty(kPaymentDtlsLinkValue), true);
    addLinkParameter(pmtDtlsLink, kPaymentInstrumentLinkParam,
      "" + paymentInstrument.getID());

    // Cancelled payment link
    Link pmtCancelLink =
      addMessageLink(participantMsg, getProperty(kPaymentCacelLink),
        getProperty(kPaymentCacelLinkValue), true);
    // Both payment links use the same parameter name. The cancel link carries the cancelled
    // instrument's ID instead of the new one.
    addLinkParameter(pmtCancelLink, kPaymentInstrumentLinkParam,
      "" + cancelPaymentInstrument.getID());

    addMessageLink(participantMsg, getProperty(kPaymentHistoryLink),
      getProperty(kPaymentHistoryLinkValue), false);

    addContactInformationLink(participantMsg);

  }



  /**
   * Returns Case Header details.
   *
   * @param paymentInstrumentDtls
   * @return the case header, or null if no instruction line item is found
   * @throws AppException
   * @throws InformationalException
   */
  private CaseHeader getCaseHeader(
    PaymentInstrumentDtls paymentInstrumentDtls)
    throws AppException, InformationalException {

    // 1st check if case nominee id = 0

    if (0L == paymentInstrumentDtls.caseNomineeID) {
      // With no case nominee, the case comes from the first ILI of the instrument's financial
      // instruction. No payment instruction, or no ILIs, gives null.
      InstructionLineItem instructionLineItem =
        getILIByInstrument(
          (PaymentInstrument) paymentInstrumentDAO.get(paymentInstrumentDtls.pmtInstrumentID));
      if (instructionLineItem == null) {
        return null;
      }
      return (CaseHeader) caseHeaderDAO.get(instructionLineItem.getCaseId());
    }

    // 2ndly if case nominee id != 0

    CaseNominee caseNomineeObj = CaseNomineeFactory.newInstance();

    // With a case nominee, the case ID is read from the nominee record, and no ILI lookup is made.
    CaseNomineeKey caseNomineeKey = new CaseNomineeKey();

    caseNomineeKey.caseNomineeID = paymentInstrumentDtls.caseNomineeID;

    return (CaseHeader) caseHeaderDAO.get(caseNomineeObj.readCaseID(
      caseNomineeKey).caseID);

  }



  /**
   * Returns payment instruction details by financial instruction.
   *
   * @param finInstructionKey
   * @return the payment instruction details
   * @throws AppException
   * @throws InformationalException
   */
  private PaymentInstructionDtls getPmtInstructionByFinInstruction(
    FinancialInstructionKey finInstructionKey)
    throws AppException, InformationalException {

    // A null result from the read skips the payment instruction lookup and returns null.
    FinancialInstructionDtls finInstructionDtls =
      FinancialInstructionFactory.newInstance().read(finInstructionKey);
    PaymentInstructionDtls pmtInstructionDtls = null;
    NotFoundIndicator nfIndicator = new NotFoundIndicator();

    if (null != finInstructionDtls) {
      FinInstructionID finId = new FinInstructionID();
      finId.finInstructionID = finInstructionDtls.finInstructionID;
      // The NotFoundIndicator is passed so a missing payment instruction is reported through the
      // indicator rather than as an exception.
      pmtInstructionDtls =
        PaymentInstructionFactory.newInstance().readByFinInstructionID(
          nfIndicator, finId);
    }
    return pmtInstructionDtls;
  }



  /**
   * Returns the first InstructionLineItem for the payment instrument.
   * @param paymentInstrument
   * @return Returns InstructionLineItem entity.
   * @throws AppException
   * @throws InformationalException
   */
  protected InstructionLineItem getILIByInstrument(
    PaymentInstrument paymentInstrument)
    throws AppException, InformationalException {
    // Wraps the entity ID in the key struct expected by the core payment instruction interface.
    PmtInstrumentID pmtInstrumentID = new PmtInstrumentID();
    pmtInstrumentID.pmtInstrumentID = (Long) paymentInstrument.getID();
    norvora.core.intf.PaymentInstruction paymentInstructionObj =
      PaymentInstructionFactory.newInstance();
    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    // Reads the financial instruction ID linked to the instrument, reporting absence through
    // nfIndicator.
    FinInstructionID finInstructionID =
      paymentInstructionObj.readByPmtInstrumentID(nfIndicator,
        pmtInstrumentID);
    // No payment instruction for the instrument means no ILIs can be reached, so null is returned.
    if (nfIndicator.isNotFound()) {
      return null;
    }
    // Returns the first ILI in DAO order, or null when the financial instruction has none.
    List<InstructionLineItem> instructionLineItemList =
      instructionLineItemDAO.searchByFinancialInstruction(
        (FinancialInstruction) financialInstructionDAO.get(finInstructionID.finInstructionID));
    if (instructionLineItemList.size() > 0) {
      return instructionLineItemList.get(0);
    }
    return null;
  }

  /**
   * Builds, but does not insert, a standard payment message with the normal image and the case as
   * related ID. The message key is chosen from the next payment date.
   */
  protected ParticipantMessage getPaymentMessage(
    PaymentInstrumentDtls paymentInstrumentDtls,
    CaseHeader caseHeader)
    throws AppException, InformationalException {

    PaymentInstrument paymentInstrument =
      (PaymentInstrument) paymentInstrumentDAO.get(paymentInstrumentDtls.pmtInstrumentID);

    ParticipantMessage participantMessage =
      getNewPaymentMessage(paymentInstrument);

    participantMessage.setImage(resourceStoreHelper.getPropertyValue(
      kPropertiesFileName, kPaymentImage));

    participantMessage.setRelatedID((Long) caseHeader.getID());

    Date nextPaymentDate = getNextPaymentDate(caseHeader);

    // getNextPaymentDate never returns a date before today. For example, with today the 10th and
    // the next due date the 5th it returns the 10th, which is not after today, so the "last
    // payment" key is chosen.
    if (nextPaymentDate.after(Date.getCurrentDate())) {
      participantMessage.setMessageProperty(kLatestPmtMsgNextDueDate);
    }
    else {
      participantMessage.setMessageProperty(kLastPmtMsg);
    }

    return participantMessage;
  }
 /**
  *
  * This method creates cancelled payment message.
  * @param paymentInstrument
  * @return Returns ParticipantMessage with cancelled payment image and message.
  * @throws AppException
  * @throws InformationalException
  */
  protected ParticipantMessage getCancelledPaymentMessage(
    PaymentInstrument paymentInstrument)
    throws AppException, InformationalException {

    // Starts from the standard unsaved message, then swaps in the cancelled image and key. The
    // caller must still set the related case ID.
    ParticipantMessage participantMessage =
      getNewPaymentMessage(paymentInstrument);

    participantMessage.setImage(resourceStoreHelper.getPropertyValue(
      kPropertiesFileName, kPaymentCanceledImage));

    participantMessage.setMessageProperty(kCancelledPaymentMessage);

    return participantMessage;
  }
  /**
   *
   * This method creates a new payment participant message with the
   * payment message title, property file and effective and expiry dates.
   * @param paymentInstrument
   * @return Returns participant message
   */
  protected ParticipantMessage getNewPaymentMessage(
    PaymentInstrument paymentInstrument) {

    // Gives every message built here the PAYMENT type, the instrument's concern role, the default
    // title, the property file, an effective time of now and the configured expiry. The related ID
    // and message key are left to callers.
    ParticipantMessage participantMessage =
      (ParticipantMessage) participantMessageDAO.newInstance();

    participantMessage.setMessageType(ParticipantMessageTypeEntry.PAYMENT);
    participantMessage.setConcernRole(paymentInstrument.getConcernRole());
    participantMessage.setTitleProperty(kPaymentMessageTitle);

    participantMessage.setPropertyFileName(kPropertiesFileName);
    participantMessage.setEffectiveDateTime(getCurrentDateTime());
    participantMessage.setExpiryDateTime(getExpiryDateTime());
    return participantMessage;
  }
  /**
   *
   * Method returns system date time
   *
   * @return the system date time
   */
  private DateTime getCurrentDateTime() {
    // The transaction's system date-time, so the effective time matches the transaction rather
    // than the wall clock.
    return TransactionInfo.getSystemDateTime();
  }
  /**
   * Returns the system date plus the configured payment message expiry
   * days.
   *
   * @return Returns DateTime object
   */
  protected DateTime getExpiryDateTime() {

    // Example: with a configured expiry of 30 days and a system date of the 1st, the message
    // expires on the 31st, at the start of that day, because only the date part is used.
    int days = participantMessageConfig.getPaymentMessageExpiryDays();
    DateTime expiryDateTime =
      new DateTime(TransactionInfo.getSystemDate().addDays(days).asLong());

    return expiryDateTime;
  }

  protected  Date getNextPaymentDate(CaseHeader caseHeader)
    throws AppException, InformationalException {

    // Starts from today and only moves forward, so the result is the component due date when it is
    // later than today and today otherwise.
    Date nextPaymentDate = Date.getCurrentDate();

     FCDueDate fcDueDate = financialComponentDAO.getNextPmtDateByCaseConcernRole(
       caseHeader.getConcernRole(), caseHeader);

    // The due date comes from the financial component lookup for the case's own concern role.
    if (nextPaymentDate.before(fcDueDate.dueDate)) {
      nextPaymentDate = fcDueDate.dueDate;
    }
    return nextPaymentDate;
  }

  protected  FinancialInstruction getLatestFinInstructionByCase(
    CaseHeader caseHeader)
    throws InformationalException {
    // The running latest date starts from a freshly constructed Date. Only instructions with a
    // strictly later effective date replace it, so on ties the first match found is kept.
    Date effectiveDate = new Date();
    List<InstructionLineItem> instructionLineItemList =
      instructionLineItemDAO.searchByCaseHeader(caseHeader);
    FinancialInstruction finInstruction = null;
    for (InstructionLineItem instructionLineItem : instructionLineItemList) {

      FinancialInstruction financialInstruction =
        instructionLineItem.getFinancialInstruction();

      // ILIs of other categories are ignored, so only payment instructions can be chosen.
      if (effectiveDate.before(financialInstruction.getEffectiveDate())
        && ILICATEGORYEntry.PAYMENTINSTRUCTION.getCode().equals(
          instructionLineItem.getCategory().getCode())) {
        effectiveDate = financialInstruction.getEffectiveDate();
        finInstruction = financialInstruction;
      }
    }
    return finInstruction;
  }


  private PaymentInstrument getPaymentCancelInstrument(
    PaymentInstrument paymentInstrument, CaseHeader caseHeader)
    throws InformationalException, AppException {

    PIConcernRoleIDSearchData piConcernRoleIDSearchData =
      new PIConcernRoleIDSearchData();
    norvora.core.intf.PaymentInstrument paymentInstrumentObj =
      PaymentInstrumentFactory.newInstance();
    // Searches the concern role's instruments that have the CANCELLED reconciliation status.
    piConcernRoleIDSearchData.concernRoleID =
      (Long) paymentInstrument.getConcernRole().getID();
    piConcernRoleIDSearchData.statusCode =
      PMTRECONCILIATIONSTATUSEntry.CANCELLED.getCode();
    PISearchResultDtlsList piSearchResultDtlsList =
      paymentInstrumentObj.searchForPmtsIssuedByConcRoleIDData(
        piConcernRoleIDSearchData);
    PaymentInstrument cancelPaymentInstrument = null;

    // Instruments are checked in search order. The first one on the same case that has a reissued
    // payment instruction is returned.
    for (PISearchResultDtls piSearchResultDtls : piSearchResultDtlsList.dtls) {
      cancelPaymentInstrument =
        (PaymentInstrument) paymentInstrumentDAO.get(piSearchResultDtls.pmtInstrumentID);
      CaseHeader cancelPaymentCaseHeader =
        getCaseHeader(getPaymentInstrumentDetails(cancelPaymentInstrument));
      // A cancelled instrument whose case cannot be resolved ends the search with null, and
      // updatePaymentReissueMessage then stops after inserting the message.
      if (cancelPaymentCaseHeader == null) {
        return null;
      }
      if (isReissuedInstrument(caseHeader, cancelPaymentInstrument,
        cancelPaymentCaseHeader)) {

        return (cancelPaymentInstrument);
      }
    }

    // When no cancelled instrument matches, the instrument passed in is returned, so the cancel
    // link and cancellation date then refer to that instrument.
    return paymentInstrument;
  }

  /**
   *
   * Method checks whether the payment instrument belongs to the given case
   * and whether any of its payment instructions has been reissued.
   *
   * @param caseHeader
   *          case header reference
   * @param paymentInstrument
   *          payment instrument to check.
   * @param instrumentCaseHeader
   *          case header of the payment instrument
   * @return Returns boolean value true/false.
   * @throws AppException
   * @throws InformationalException
   */
  protected boolean isReissuedInstrument(
    CaseHeader caseHeader,
    PaymentInstrument paymentInstrument,
    CaseHeader instrumentCaseHeader)
    throws AppException, InformationalException {

    // IDs are compared with equals, so two headers for the same case match even when they are
    // different objects.
    if (!instrumentCaseHeader.getID().equals(caseHeader.getID())) {
      return false;
    }

    List<PaymentInstruction> paymentInstructionList =
      paymentInstructionDAO.searchByPaymentInstrument(
        paymentInstrument);

    // Any one reissued payment instruction is enough to mark the instrument as reissued.
    for (PaymentInstruction paymentInstruction : paymentInstructionList) {

      if (isPaymentReissued(paymentInstruction)) {
        return true;
      }
    }

    return false;

  }

  /**
   *
   * Method checks whether a payment regeneration request exists for the
   * payment instruction.
   *
   * @param paymentInstruction
   * @return Returns true if a regeneration request exists, otherwise false.
   * @throws AppException
   * @throws InformationalException
   */
  public boolean isPaymentReissued(PaymentInstruction paymentInstruction)
    throws AppException, InformationalException {

    PaymentInstructionKey pmtInstructionKey = new PaymentInstructionKey();

    pmtInstructionKey.pmtInstructionID = (Long) paymentInstruction.getID();

    // Relies on the read throwing RecordNotFoundException when there is no regeneration request.
    // Any other exception propagates to the caller.
    try {

      PaymentRegenerationRequestFactory.newInstance().readByPmtInstructionID(
        pmtInstructionKey);
      return true;

    }
    catch (RecordNotFoundException e) {
      return false;
    }
  }

  protected Date getCancellationDate(PaymentInstrument paymentInstrument)
    throws InformationalException {

    PaymentCancellationRequestDtls paymentCancellationRequestDtls =
      paymentCancellationRequestDAO.readByPaymentInstrument(
        paymentInstrument);

    // The request's creation date is preferred. Without a cancellation request, the instrument's
    // effective date is used.
    if (null != paymentCancellationRequestDtls) {
      return paymentCancellationRequestDtls.creationDate;
    }
    else {
      return paymentInstrument.getEffectiveDate();
    }
  }

  /**
   *
   * This method returns amt and due date.
   *
   * @param paymentInstrumentDtls
   *          - payment instrument details.
   * @param caseHeader
   *          - case header of the payment.
   * @return - pie amount effect date
   */
  private PIAmountEffectDate getPaymentAmountDueDate(
    PaymentInstrumentDtls paymentInstrumentDtls, CaseHeader caseHeader)
    throws AppException, InformationalException {

    // Key structs are reused across loop iterations, with their IDs overwritten each time.
    PIAmountEffectDate amtDueDate = new PIAmountEffectDate();

    InstructionLineItemDtls iliDtls = null;

    norvora.core.intf.InstructionLineItem iliObj =
      InstructionLineItemFactory.newInstance();

    InstructionLineItemKey iliKey = new InstructionLineItemKey();

    FinancialInstructionKey finInstructionKey =
      new FinancialInstructionKey();

    // Scans every ILI on the case, not just those on the instrument's own instructions.
    List<InstructionLineItem> instructionLineItemList =
      instructionLineItemDAO.searchByCaseHeader(caseHeader);

    PaymentInstructionDtls pmtInstructionDtls = null;

    // Amounts are accumulated as double and wrapped in Money at the end. The due date starts at
    // the zero date, so any real ILI due date replaces it.
    double totalPayment = 0;
    Date dueDate = Date.kZeroDate;
    boolean isCaseILI = false;

    // isCaseILI is reset for each item, so a match on one ILI does not carry over to the next.
    for (InstructionLineItem instructionLineItem : instructionLineItemList) {
      isCaseILI = false;
      iliKey.instructLineItemID = (Long) instructionLineItem.getID();
      iliDtls = iliObj.read(iliKey);
      // An ILI with no financial instruction is counted as belonging to the case, whatever
      // instrument is being processed.
      if (iliDtls.finInstructionID == 0) {
        isCaseILI = true;
      }
      else {
        finInstructionKey.finInstructionID = iliDtls.finInstructionID;

        pmtInstructionDtls =
          getPmtInstructionByFinInstruction(finInstructionKey);

        // Otherwise the ILI counts only if its payment instruction points at this payment
        // instrument. A missing payment instruction leaves it out.
        if (null != pmtInstructionDtls
          && pmtInstructionDtls.pmtInstrumentID == paymentInstrumentDtls.pmtInstrumentID) {
          isCaseILI = true;
        }

      }
      if (isCaseILI) {
        // DEBIT lines add and every other type subtracts. For example, debits of 100 and 50 with a
        // credit of 30 give 120.
        if (instructionLineItem.getCreditDebitType().equals(
          CREDITDEBITEntry.DEBIT)) {

          totalPayment =
            totalPayment + instructionLineItem.getAmount().getValue();
        }
        else {
          totalPayment =
            totalPayment - instructionLineItem.getAmount().getValue();
        }

        // Keeps the latest due date among counted ILIs. Dates of 3rd, 17th and 10th leave the
        // 17th.
        if (dueDate.before(instructionLineItem.getDueDate())) {
          dueDate = instructionLineItem.getDueDate();
        }
      }

    }

    // With no counted ILIs the result is a zero amount with the zero date.
    amtDueDate.amount = new Money(totalPayment);
    amtDueDate.effectiveDate = dueDate;

    return amtDueDate;
  }
 /**
  * This method checks whether the concern role has a linked citizen
  * account.
  * @param concernRole
  * @return true/false
  * @throws AppException
  * @throws InformationalException
  */
  private boolean isLinkedUser(ConcernRole concernRole)
    throws AppException, InformationalException {

    // Gate used by most entry points. A false result makes them return before writing anything.
    return citizenWorkspaceAccountManager.hasLinkedAccount(concernRole);
  }

  /**
   * Converts through the platform Date type, so only the date part is kept. Messages store the
   * text produced by that type's toString.
   */
  protected String formatDate(java.util.Date date) {

    // Formatted through the Norvora Date type, so the string follows its toString format.
    Date norvoraDate = Date.getFromJavaUtilDate(date);

    return norvoraDate.toString();

  }


  /**
   * Decides which issued message to write. An instrument whose financial instruction has a
   * BENEFITUNDERPAYMENT ILI gets the underpayment message, and any other gets the standard issued
   * message.
   */
  public void addPaymentIssuedMessage(
    PaymentInstrumentDtls paymentInstrumentDetails)
    throws AppException, InformationalException {

    ConcernRole concernRole =
      (ConcernRole) concernRoleDAO.get(paymentInstrumentDetails.concernRoleID);

    if (!isLinkedUser(concernRole)) {
      return;
    }

    PmtInstrumentID paymentInstrumentID = new PmtInstrumentID();
    paymentInstrumentID.pmtInstrumentID =
      paymentInstrumentDetails.pmtInstrumentID;
    // Reads the financial instruction ID for the instrument, which isUnderpaymentInstruction then
    // searches for ILIs.
    FinInstructionID finInstructionID =
      PaymentInstructionFactory.newInstance().readByPmtInstrumentID(
        paymentInstrumentID);

    // The linked-account check above also covers underPaymentIssuedMessage, which does not check
    // it itself.
    if (isUnderpaymentInstruction(finInstructionID)) {
      underPaymentIssuedMessage(paymentInstrumentDetails);
    }
    else {
      updatePaymentIssuedMessage(paymentInstrumentDetails);
    }

  }

  /**
   * This method calls the formatter to format the {@link Money} amount
   * into string representation.
   *
   * @param paymentAmount
   * @return - formatted string of {@link Money}
   * @throws AppException
   * @throws InformationalException
   */
  private String formatCurrencyAmount(final Money paymentAmount)
    throws AppException, InformationalException {
    // Uses the core tab detail formatter, so amounts are shown in the same currency format as
    // elsewhere in the application.
    final AmountDetail amountDetail = new AmountDetail();
    amountDetail.amount = paymentAmount;
    return TabDetailFormatterFactory.newInstance().formatCurrencyAmount(
      amountDetail).amount;
  }

}
