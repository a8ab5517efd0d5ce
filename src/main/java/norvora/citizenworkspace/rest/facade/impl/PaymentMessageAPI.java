package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.impl.CitizenAccountHelper;
import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentMessage;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentMessageList;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentMessageType;
import norvora.citizenworkspace.rest.message.RESTAPIMESSAGES;
import norvora.codetable.FININSTRUCTIONSTATUS;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.core.facade.fact.ProductDeliveryFactory;
import norvora.core.fact.InstructionLineItemFactory;
import norvora.core.fact.SimulatePaymentFactory;
import norvora.core.sl.fact.TabDetailFormatterFactory;
import norvora.core.sl.struct.AmountDetail;
import norvora.core.struct.AmountEffectiveDate;
import norvora.core.struct.CaseID;
import norvora.core.struct.DateStruct;
import norvora.core.struct.ILICaseStatusAndTypeKey;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.SimulateInd;
import norvora.core.struct.SimulatePaymentResult;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.Money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@AccessLevel(AccessLevelType.INTERNAL)
public class PaymentMessageAPI
  extends norvora.citizenworkspace.rest.facade.base.PaymentMessageAPI
  {
  
  private static final String kProductTypeCodetableName = "ProductType";
  
  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;
  
  @Inject
  private CitizenAccountHelper citizenAccountHelper;
  
  @Inject
  private CaseHeaderDAO caseHeaderDAO;
  
  /**
   * Default constructor for the API
   */
  public PaymentMessageAPI () {
    super();
    
    // Without this call the three @Inject fields stay null and the first request fails on
    // citizenAccountSecurity.
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * Returns payment messages details for the logged in citizen
   */
  @Override
  public UAPaymentMessageList readPaymentMessages(
      final UAPaymentMessageType messageType)
      throws AppException, InformationalException {
    // perform security checks
    citizenAccountSecurity.performDefaultSecurityChecks();

    UAPaymentMessageList paymentMessagesList = new UAPaymentMessageList();

    // getting the logged in user info from the Concern Role record
    ConcernRole concernRole = citizenAccountHelper.getLoggedInConcernRole();

    // Only the "next" type produces messages; any other type returns the empty list built above.
    if ("next".equalsIgnoreCase(messageType.type)) {
      List<CaseHeader> caseHeaderList = caseHeaderDAO
        .searchByPrimaryParticipant(concernRole);

      List<PaymentDetails> paymentDetailsList = new ArrayList<PaymentDetails>();

      for (CaseHeader caseHeader : caseHeaderList) {

        // Only product delivery cases can carry a simulated next payment; all other case types are
        // skipped.
        if (CASETYPECODEEntry.PRODUCTDELIVERY.getCode().equalsIgnoreCase(
          caseHeader.getCaseType().getCode())) {

          CaseID caseID = new CaseID();
          caseID.caseID = (Long) caseHeader.getID();

          // At most one entry comes back, and none when the simulation fails or returns null.
          List<PaymentDetails> paymentDetailsFilteredList = getNextPaymentDetails(caseID);
          paymentDetailsList.addAll(paymentDetailsFilteredList);
          
          // The list is reset after every case, so it only ever holds this case's entries and each
          // product delivery case adds at most one message.
          if(!paymentDetailsList.isEmpty()) {
            // sorting the paymentDetails in ascending order of Payment Dates.
            Collections.sort(paymentDetailsList, new PaymentDetailsComparatorAscending());
            
            // getting the earliest payment as the list was sorted in ascending order
            PaymentDetails paymentDetails = paymentDetailsList.get(0);
            
            // The type passed on is the original string, so its case does not matter because the
            // callee also uses equalsIgnoreCase.
            UAPaymentMessage paymentMessage = getPaymentMessageDetails(paymentDetails, messageType.type);
            paymentMessagesList.data.addRef(paymentMessage);
          }
          // empty out the list for next product delivery case
          paymentDetailsList = new ArrayList<PaymentDetails>();
        }
      }
    }
    
    return paymentMessagesList;
  }
  
  /** Returns the payment message details for the given payment.
   * The method returns message title, text and payment date.
   * 
   * @param paymentDetails Next or Last Payment details i.e. Payment Date, Payment amount and CaseID
   * @param messageType Identifier for NEXT or LAST Payment
   * @throws InformationalException 
   * @throws AppException 
   * 
   */
  protected UAPaymentMessage getPaymentMessageDetails(
      PaymentDetails paymentDetails, String messageType) throws AppException, InformationalException {

    final UAPaymentMessage paymentMessage = new UAPaymentMessage();
    
    // Getting the product type for the case header
    final ProductDeliveryKey productDeliveryKey =
        new ProductDeliveryKey();
    productDeliveryKey.caseID = paymentDetails.getCaseID();
    // The case's product type code is resolved to its description in the ProductType code table
    // and used as the benefit name in both text and title.
    final String benefitName = CodeTable
        .getOneItem(kProductTypeCodetableName, 
            ProductDeliveryFactory.newInstance()
                    .readProductType(productDeliveryKey).productType);
    
    // Get the next payment amount from payment details
    AmountDetail amountDetail = new AmountDetail();
    amountDetail.amount = paymentDetails.getPaymentAmount();
    // The formatted string is what appears in the message, not the raw Money value.
    String nextPaymentAmount = 
        TabDetailFormatterFactory.newInstance().formatCurrencyAmount(amountDetail).amount;
    
    // Defining Cat Entries for payment message and title
    CatEntry messageCatEntry = null;
    CatEntry titleCatEntry = null;
    
    // get the payment message text and title cat entry based on message type
    if ("next".equalsIgnoreCase(messageType)) {
      // Only "next" selects catalogue entries. The text entry receives benefit name, formatted
      // amount and payment date in that order, and the title receives only the benefit name, so
      // placeholder positions must follow this order.
      messageCatEntry = RESTAPIMESSAGES.NEXT_SINGLE_PAYMENT_TEXT;
      titleCatEntry = RESTAPIMESSAGES.NEXT_PAYMENT_TITLE;
    }
    
    // fetch the message details from cat entry and set data
    final LocalisableString paymentMsgText = new LocalisableString(messageCatEntry)
        .arg(benefitName).arg(nextPaymentAmount).arg(paymentDetails.getPaymentDate());
    
    final LocalisableString paymentMsgTitle = new LocalisableString(titleCatEntry)
    .arg(benefitName);
    
    // Set the payment message date for the ordering.
    paymentMessage.paymentDate = paymentDetails.getPaymentDate();
    
    // Cat Entry with data translated for Payment Text in Program Locale
    paymentMessage.messageText = paymentMsgText.getMessage(TransactionInfo
        .getProgramLocale());
    
    // Cat Entry with data translated for Payment Title in Program Locale
    paymentMessage.title = paymentMsgTitle
        .getMessage(TransactionInfo.getProgramLocale());

    return paymentMessage;
  }

  /**
   * Simulates the next payment for the case.
   *    
   * @param caseID the case to simulate the payment for
   * @return the next payment details, empty if none could be simulated
   */
  private List<PaymentDetails> getNextPaymentDetails(CaseID caseID) {
    // Simulates the case's next payment. The result list holds zero or one entry.
    List<PaymentDetails> nextPaymentDetailsList = new ArrayList<PaymentDetails>();

    // create the simulation date.
    DateStruct simulationDate = new DateStruct();

    // simulation indicator is not set
    SimulateInd simulateInd = new SimulateInd();
    // The simulation date is passed without any field set, together with a false indicator.
    simulateInd.simulateInd = false;

    SimulatePaymentResult simulatePaymentResult = null;

    // Any exception is swallowed so that one case's failed simulation does not stop messages for
    // the citizen's other cases.
    try {
      simulatePaymentResult = SimulatePaymentFactory.newInstance()
        .simulatePayment(caseID, simulationDate, simulateInd);

      if (null != simulatePaymentResult) {
        // create PaymentDetails object
        PaymentDetails paymentDetails = new PaymentDetails();

        // populate the required information
        paymentDetails.setCaseID(caseID.caseID);
        // The simulation's entered date becomes the payment date that messages are ordered by.
        paymentDetails.setPaymentDate(simulatePaymentResult.enteredDate);
        paymentDetails.setPaymentAmount(simulatePaymentResult.totalPayment);

        // add the Next Payment Details record to the list
        nextPaymentDetailsList.add(paymentDetails);
      }
    } catch(Exception e) {
      // a failed simulation leaves the list empty
     }

    return nextPaymentDetailsList;
  }
  
  /**
   * Reads the case's last processed instruction line item. It holds zero or one entry and may
   * throw, unlike the next-payment lookup.
   */
  private List<PaymentDetails> getLastPaymentDetails(CaseID caseID) throws AppException, InformationalException {
    List<PaymentDetails> lastPaymentDetailsList = new ArrayList<PaymentDetails>();

    // create the ILI case status and type key
    ILICaseStatusAndTypeKey iLICaseStatusAndTypeKey = new ILICaseStatusAndTypeKey();

    iLICaseStatusAndTypeKey.caseID = caseID.caseID;
    iLICaseStatusAndTypeKey.statusCode = FININSTRUCTIONSTATUS.PROCESSED;

    // read the AmountEffectiveDate, the last FININSTRUCTIONSTATUS.PROCESSED ILI
    // record of the case by ILICaseStatusAndTypeKey
    final AmountEffectiveDate lastPaymentDetails = InstructionLineItemFactory
      .newInstance().readLastPaymentAndEffectiveDate(iLICaseStatusAndTypeKey);

    // A zero amount is taken to mean the case has no last payment, so no entry is added.
    if (!lastPaymentDetails.amount.isZero()) {
      // create PaymentDetails object
      PaymentDetails paymentDetails = new PaymentDetails();

      // populate the required information
      paymentDetails.setCaseID(caseID.caseID);
      paymentDetails.setPaymentDate(lastPaymentDetails.effectiveDate);
      paymentDetails.setPaymentAmount(lastPaymentDetails.amount);

      // add the Last Payment Details record to the list
      lastPaymentDetailsList.add(paymentDetails);
    }

    return lastPaymentDetailsList;
  }
  
  /**
   * Latest payment date first. Both dates must be set, because compareTo is called on the first
   * one.
   */
  protected static class PaymentDetailsComparatorDescending implements
  Comparator<PaymentDetails> {

    @Override
    public int compare(PaymentDetails o1, PaymentDetails o2) {

      // Negating the ascending result reverses the order. For example, a comparison that gives 1
      // becomes -1.
      return ((o1.getPaymentDate().compareTo(o2.getPaymentDate())) * (-1));
    }
  }
  
  /**
   * Earliest payment date first. Both dates must be set, because compareTo is called on the first
   * one.
   */
  protected static class PaymentDetailsComparatorAscending implements
  Comparator<PaymentDetails> {

    @Override
    public int compare(PaymentDetails o1, PaymentDetails o2) {

      return (o1.getPaymentDate().compareTo(o2.getPaymentDate()));
    }
  }

  /**
   * Per-case holder of the case id, amount and date that are used to build one payment message.
   */
  private class PaymentDetails {

    private Long caseID;

    private Money paymentAmount;

    private Date paymentDate;

    public PaymentDetails() {

    }

    public Money getPaymentAmount() {
      return paymentAmount;
    }

    public void setPaymentAmount(Money paymentAmount) {
      this.paymentAmount = paymentAmount;
    }

    public Long getCaseID() {
      return caseID;
    }

    public void setCaseID(Long caseID) {
      this.caseID = caseID;
    }

    public Date getPaymentDate() {
      return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
      this.paymentDate = paymentDate;
    }
  }
}
