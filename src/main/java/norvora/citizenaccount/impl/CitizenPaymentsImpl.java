/*
 * Builds the logged-in citizen's view of payments from the financial and case records reached
 * through the injected DAOs, and turns them into display structures. The listing path searches
 * internal payment instruments by the citizen's concern role, skips suspended ones and appends
 * payments supplied by the external payment helper. The detail path loads one payment instruction
 * and fills delivery-method fields, status, currency, covered period and one breakdown row per
 * instruction line item, with localized code-table descriptions. Reading by instrument takes that
 * instrument's first instruction and reuses the detail path. The financial-instruction reads only
 * copy the ID into a facade key and return the facade's result.
 */
package norvora.citizenaccount.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.externalservices.impl.ExternalPaymentHelper;
import norvora.citizenaccount.facade.struct.CitizenPaymentDetails;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstDetailsList;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstructionDetails;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstrumentDetails;
import norvora.citizenaccount.facade.struct.CitizenPmtMultiInstructionDetails;
import norvora.citizenaccount.facade.struct.CitizenPmtMultiInstructionDetailsList;
import norvora.citizenaccount.facade.struct.PaymentInstructionMultiIndDetails;
import norvora.citizenaccount.facade.struct.PmtHeaderDeliveryMethodInd;
import norvora.citizenworkspace.message.impl.BPOCITIZENACCOUNTExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.DEDUCTIONNAME;
import norvora.codetable.ILITYPE;
import norvora.codetable.METHODOFDELIVERY;
import norvora.codetable.PRODUCTTYPE;
import norvora.codetable.impl.CREDITDEBITEntry;
import norvora.codetable.impl.PMTRECONCILIATIONSTATUSEntry;
import norvora.core.facade.fact.FinancialFactory;
import norvora.core.facade.fact.OrganizationFactory;
import norvora.core.facade.intf.Financial;
import norvora.core.facade.intf.Organization;
import norvora.core.facade.struct.ReadLiabilityInstructionDetails1;
import norvora.core.facade.struct.ReadLiabilityInstructionKey;
import norvora.core.facade.struct.ReadPaymentInstructionDetails1;
import norvora.core.facade.struct.ReadPaymentInstructionKey;
import norvora.core.fact.FinancialInstructionFactory;
import norvora.core.fact.RetrieveConcernAccountDetailsFactory;
import norvora.core.impl.EnvVars;
import norvora.core.impl.ProductAdapter;
import norvora.core.intf.RetrieveConcernAccountDetails;
import norvora.core.struct.CurrencyExchangeDtls;
import norvora.core.struct.FinancialInstructionDtls;
import norvora.core.struct.FinancialInstructionIDKey;
import norvora.core.struct.FinancialInstructionKey;
import norvora.core.struct.PIParticipantDetails;
import norvora.core.struct.PISearchResultDtls;
import norvora.core.struct.PISearchResultDtlsList;
import norvora.core.struct.PaymentDateDetails;
import norvora.core.struct.PaymentInstructionKey;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.core.struct.ProductDtls;
import norvora.message.BPOVIEWCONCERNACCOUNT;
import norvora.message.GENERAL;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.caseheader.impl.ProductDeliveryDAO;
import norvora.piwrapper.financialmanager.impl.FinancialInstruction;
import norvora.piwrapper.financialmanager.impl.FinancialInstructionDAO;
import norvora.piwrapper.financialmanager.impl.InstructionLineItem;
import norvora.piwrapper.financialmanager.impl.InstructionLineItemDAO;
import norvora.piwrapper.financialmanager.impl.PaymentInstruction;
import norvora.piwrapper.financialmanager.impl.PaymentInstructionDAO;
import norvora.piwrapper.financialmanager.impl.PaymentInstrument;
import norvora.piwrapper.financialmanager.impl.PaymentInstrumentDAO;
import norvora.piwrapper.impl.Address;
import norvora.piwrapper.impl.BankAccount;
import norvora.piwrapper.impl.CaseDeductionItem;
import norvora.piwrapper.impl.CaseDeductionItemDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.CodeTableItemIdentifier;
import norvora.util.type.Date;
import norvora.util.type.Money;

import java.util.Iterator;
import java.util.List;

/**
 * Citizen Payments functionalities
 *
 */

class CitizenPaymentsImpl implements CitizenPayments{
  /**
   * One adapter shared by every instance; getProductName reads product details through it by
   * product ID.
   */
  private final static ProductAdapter adapter = new ProductAdapter();
  @Inject
  private ProductDeliveryDAO productDeliveryDAO;
  @Inject
  private PaymentInstrumentDAO paymentInstrumentDAO;
  @Inject
  private PaymentInstructionDAO paymentInstructionDAO;
  @Inject
  private InstructionLineItemDAO instructionLineItemDAO;
  @Inject
  private FinancialInstructionDAO financialInstructionDAO;
  @Inject
  private CaseDeductionItemDAO caseDeductionItemDAO;
  /**
   * Supplies the logged-in user's account information; listPayments reads it first, and it decides
   * whether internal records are searched at all.
   */
  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;
  /**
   * Supplies the payments held outside the internal system; listPayments appends them after the
   * internal instruments.
   */
  @Inject
  private ExternalPaymentHelper externalPaymentHelper;

  /**
   * Constructor
   */
  public CitizenPaymentsImpl() {
    // Without this call every @Inject field stays null and the first DAO or helper use in any
    // method fails with a NullPointerException.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * List payment instruments for the citizen.
   *
   * @return CitizenPaymentInstDetailsList
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public CitizenPaymentInstDetailsList listPayments() throws AppException,
    InformationalException {
    // Create CWAccountInfo object for read operations
    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();
    // One result list collects internal instruments first, then the external ones, in that order.
    CitizenPaymentInstDetailsList citizenPaymentInstDetailsList = 
      new CitizenPaymentInstDetailsList();
 
    // Accounts not linked to the internal system skip the search entirely and get only the
    // external payments appended below.
    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {
      // Searches instruments by the account's concern role; each result row becomes one display
      // entry unless it is skipped as suspended.
      PISearchResultDtlsList piSearchResultDtlsList = paymentInstrumentDAO
        .searchSpecificPaymentInstrument(cwAccountInfo.getConcernRole());
      for (PISearchResultDtls piSearchResultDtls : piSearchResultDtlsList.dtls) {
        CitizenPaymentInstrumentDetails citizenPaymentInstrumentDetails =
          new CitizenPaymentInstrumentDetails();
        // filtering out payment instrument in SUSPENDED state
        if (piSearchResultDtls.reconcilStatusCode
            .equals(PMTRECONCILIATIONSTATUSEntry.SUSPENDED.getCode())) {
          // Suspended instruments are compared by code string and dropped, so they appear neither
          // in the list nor in its count.
          continue;
        }
        // Copies the display fields of the search row; the instruction indicator below needs a
        // separate DAO read per row.
        citizenPaymentInstrumentDetails.participantDtls =
          assignParticipantPaymentsDetails(piSearchResultDtls);
        // Gives the screen either the single instruction ID to open directly or a flag that
        // several instructions exist.
        citizenPaymentInstrumentDetails.pmtInstructionIndDtls =
          getPaymentInstructionIndDetails(piSearchResultDtls);
        // The entry is added before its agency is set; the list holds the same object, so the
        // assignment below still shows in the returned list.
        citizenPaymentInstDetailsList.pmtInstrumentDtls
          .add(citizenPaymentInstrumentDetails);
        // Reads the organization name again for every instrument kept, although the value does not
        // depend on the row.
        citizenPaymentInstrumentDetails.agency = getAgencyName();
      }
    }
    // Get Payment objects for external users
    citizenPaymentInstDetailsList.pmtInstrumentDtls.addAll(externalPaymentHelper.listExternalPayments(cwAccountInfo).pmtInstrumentDtls);
    return citizenPaymentInstDetailsList;
  }

  /**
   * This method is used to get the agency name: which is used in screen to
   * display the agency name on Payments screens
   *
   * @return agencyName
   * @throws AppException
   * @throws InformationalException
   */
  private String getAgencyName() throws AppException, InformationalException {
    // A new facade object is made per call; the name comes from the organization home page
    // details, not from the payment data.
    Organization organizationObj = OrganizationFactory.newInstance();
    return organizationObj.readOrganizationHomePage1().organisationDetails.name;
  }

  /**
   * This method is used to get more than one payment instructions are for a
   * payment header
   *
   * @param piSearchResultDtls
   * @return {@link PaymentInstructionMultiIndDetails}
   * @throws AppException
   * @throws InformationalException
   */
  protected PaymentInstructionMultiIndDetails getPaymentInstructionIndDetails(
    final PISearchResultDtls piSearchResultDtls)
    throws AppException, InformationalException {
    // Both indicator fields keep their defaults unless a branch below sets one, so an instrument
    // with no instructions yields neither a flag nor an ID.
    final PaymentInstructionMultiIndDetails pmtInstructionIndDtls =
        new PaymentInstructionMultiIndDetails();
    // Reloads the instrument entity from the search row's ID, because the instruction search takes
    // the entity, not the key.
    PaymentInstrument paymentInstrument =
      (PaymentInstrument) paymentInstrumentDAO
        .get(piSearchResultDtls.pmtInstrumentID);
    List<PaymentInstruction> paymentInstructionList =
      paymentInstructionDAO.searchByPaymentInstrument(paymentInstrument);
    // Example: three instructions set multiInstructionInd to true and leave pmtInstructionID
    // unset; exactly one sets only its ID; zero sets nothing.
    if (paymentInstructionList.size() > 1) {
      pmtInstructionIndDtls.multiInstructionInd = true;
    } else if (paymentInstructionList.size() == 1) {
      // The entity ID is cast to Long to fit the key field of the display structure.
      pmtInstructionIndDtls.pmtInstructionID =
        (Long) (paymentInstructionList.get(0).getID());
    }
    return pmtInstructionIndDtls;
  }

  /**
   * Payment Instruction from payment Instrument details. Assign Payments screen
   * details to citizenPaymentInstrumentPmtdetails in CitizenPaymentInstDetails
   *
   * @param PISearchResultDtls
   * @return PIParticipantDetails
   */
  protected PIParticipantDetails assignParticipantPaymentsDetails(
    final PISearchResultDtls piSearchResultDtls) {
    // A null row yields null rather than an empty details object.
    if (null == piSearchResultDtls) {
      return null;
    }
    // Only amount, delivery method, effective date, instrument ID and reconciliation status are
    // carried over from the search row.
    PIParticipantDetails participantPaymentDetails =
      new PIParticipantDetails();
    participantPaymentDetails.amount = piSearchResultDtls.amount;
    participantPaymentDetails.deliveryMethodType =
      piSearchResultDtls.deliveryMethodType;
    participantPaymentDetails.effectiveDate = piSearchResultDtls.effectiveDate;
    participantPaymentDetails.pmtInstrumentID =
      piSearchResultDtls.pmtInstrumentID;
    participantPaymentDetails.reconcilStatusCode =
      piSearchResultDtls.reconcilStatusCode;
    return participantPaymentDetails;
  }

  /**
   * Read Payment Instruction details
   *
   *
   * @param PaymentInstructionKey
   * @return CitizenPaymentInstructionDetails
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public CitizenPaymentInstructionDetails readPaymentInstruction(
    final PaymentInstructionKey key)
    throws AppException, InformationalException {
    CitizenPaymentInstructionDetails citizenPaymentInstructionDetails =
      new CitizenPaymentInstructionDetails();
    // The instruction is the entry point; the instrument, address and financial instruction read
    // below are all reached from it.
    PaymentInstruction paymentInstruction =
      (PaymentInstruction) paymentInstructionDAO.get(key.pmtInstructionID);
    PaymentInstrument paymentInstrument =
      paymentInstruction.getPaymentInstrument();
    Address address = paymentInstrument.getAddress();
    citizenPaymentInstructionDetails.amount = paymentInstrument.getAmount();
    citizenPaymentInstructionDetails.nomineeName = paymentInstrument.getNomineeName();
    citizenPaymentInstructionDetails.methodOfDelivery = paymentInstrument.getDeliveryMethod().getCode();
    // The nominee address is flattened to a single line for display.
    citizenPaymentInstructionDetails.nomineeAddress = address.getOneLineAddressString();

    // Get base currency type
    String baseCurrency = Configuration.getProperty(EnvVars.ENV_BASECURRENCY);

    // When the base currency property is not configured, "USD" is used both as the displayed
    // currency and as the value that decides the foreign-currency branch below.
    if (baseCurrency == null) {
      baseCurrency = "USD";
    }
    citizenPaymentInstructionDetails.currencyType = baseCurrency;

    // Get payment details
    PmtHeaderDeliveryMethodInd pmtHeaderDeliveryMethodInd =
      getPaymentInstrumentTypeDtls(paymentInstrument);
    // Only the fields the delivery-method helper filled for this method carry values; for example,
    // a cheque instrument leaves both bank account fields at their defaults.
    citizenPaymentInstructionDetails.bankAccountNumber =
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.bankAccountNumber;
    citizenPaymentInstructionDetails.bankAccountSortCode =
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.bankAccountSortCode;
    citizenPaymentInstructionDetails.chequeNumber =
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.chequeNumber;
    citizenPaymentInstructionDetails.voucherNumber =
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.voucherNumber;
    citizenPaymentInstructionDetails.deliveryMethodDtls =
      pmtHeaderDeliveryMethodInd.deliveryMethodDtls;

    // The financial instruction supplies the status, the exchange details, the line items and the
    // payment dates below.
    FinancialInstruction financialInstruction =
      paymentInstruction.getFinInstruction();
    // Get Financial Instruction Key
    FinancialInstructionIDKey financialInstKey =
      new FinancialInstructionIDKey();
    financialInstKey.finInstructionID = (Long) (financialInstruction.getID());

    // Get status
    List<PaymentInstruction> paymentInstructionList =
      paymentInstructionDAO.searchByPaymentInstrument(paymentInstrument);
    // Status comes from the financial instruction when the instrument has at least one payment
    // instruction, otherwise from the instrument's reconciliation status.
    if (null != paymentInstructionList && !paymentInstructionList.isEmpty()) {
      citizenPaymentInstructionDetails.statusCode =
        financialInstruction.getStatus().getCode();
    } else {
      citizenPaymentInstructionDetails.statusCode =
        paymentInstrument.getPaymentReconcilStatus().getCode();
    }

    // Get Foreign currency
    if (paymentInstrument.getCurrencyType().getCode().equals(baseCurrency)) {

      // Matching currency codes mean no exchange text is built and foreignCurrency stays at its
      // default.
      citizenPaymentInstructionDetails.foreignCurrencyIndicator = false;
    } else {

      // Any other currency code sets the flag and builds the localized exchange message from the
      // instruction's stored exchange details.
      citizenPaymentInstructionDetails.foreignCurrencyIndicator = true;
      citizenPaymentInstructionDetails.foreignCurrency = getForeignCurrency(
        paymentInstrument, financialInstruction);
    }
    
    // Get instruction line items
    List<InstructionLineItem> instructionLineItemList =
      instructionLineItemDAO.searchByFinancialInstruction(financialInstruction);

    // Read period details from payment instruction
    PaymentDateDetails paymentDateDetails =
      financialInstructionDAO.readPaymentDateDetails(financialInstruction);
    // The overall covered period comes from the payment date details, while each line item row
    // below formats its own period.
    citizenPaymentInstructionDetails.coversPeriod =
      getCoversPeriod(paymentDateDetails.coverPeriodFrom,
        paymentDateDetails.coverPeriodTo);

    // The due date shown is the payment date from the same date details.
    citizenPaymentInstructionDetails.dueDate = paymentDateDetails.paymentDate;

    // One row per line item, in the order the DAO returns them; a line item that is neither credit
    // nor debit throws and fails the whole read.
    for (InstructionLineItem instructionLineItem : instructionLineItemList) {
      citizenPaymentInstructionDetails.paymentsDtls
          .add(getCitizenPaymentDetails(instructionLineItem));
    }

    return citizenPaymentInstructionDetails;
  }

  /**
   * <p>
   * Display foreign currency exchange details. The message key is
   * BPOVIEWCONCERNACCOUNT.INF_FOREIGN_CURRENCY and it needs three arguments.
   * </p>
   *
   * @param paymentInstrument
   *            Payment instrument
   * @param financialInstruction
   *            Financial Instruction
   * @return String foreignCurrencyValue comprising of foreign currency type,
   *         exchange rate and amount.
   * @throws AppException
   * @throws InformationalException
   */
  private String getForeignCurrency(
    final PaymentInstrument paymentInstrument,
    final FinancialInstruction financialInstruction)
    throws AppException, InformationalException {

    // Both a factory-made instruction record and the exchange details lookup are needed, because
    // the lookup takes the full instruction details rather than the entity.
    RetrieveConcernAccountDetails retrieveConcernAccountDetailsObj =
      RetrieveConcernAccountDetailsFactory.newInstance();
    FinancialInstructionKey financialInstructionKey =
      new FinancialInstructionKey();
    financialInstructionKey.finInstructionID =
      (Long) (financialInstruction.getID());
    FinancialInstructionDtls financialInstructionDtls =
      FinancialInstructionFactory.newInstance().read(financialInstructionKey);

    CurrencyExchangeDtls currencyExchangeDtls =
      retrieveConcernAccountDetailsObj.retrieveCurrencyExchangeDtls(
        financialInstructionDtls);

    // Multiplication of rate with amount
    double foreignCurrencyValue =
      paymentInstrument.getAmount().getValue() * currencyExchangeDtls.rate;
    Money foreignAmount = new Money(foreignCurrencyValue);

    // The exception object is used only to format the message and is never thrown; its arguments
    // go in as currency code, rate, then converted amount.
    AppException inf =
      new AppException(BPOVIEWCONCERNACCOUNT.INF_FOREIGN_CURRENCY);
    inf.arg(currencyExchangeDtls.currencyTypeCode);
    inf.arg(currencyExchangeDtls.rate);
    inf.arg(foreignAmount.getValue());
    // The text is rendered in the program locale of the current transaction.
    return inf.getMessage(TransactionInfo.getProgramLocale());
  }

  /**
   *
   * @param paymentInstrumentKey
   *            the instrument details
   * @return the instructions details for the payment instrument
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public CitizenPaymentInstructionDetails readPaymentInstructionByInstrument(
    final PaymentInstrumentKey paymentInstrumentKey)
    throws AppException, InformationalException {

    // Loads the instrument so its payment instructions can be searched.
    PaymentInstrument paymentInstrument =
      (PaymentInstrument) paymentInstrumentDAO
        .get(paymentInstrumentKey.pmtInstrumentID);

    // Every instruction of the instrument is fetched, but only the first is read in detail.
    List<PaymentInstruction> paymentInstructionList =
      paymentInstructionDAO.searchByPaymentInstrument(paymentInstrument);
    // only get the one if exists
    PaymentInstructionKey key = new PaymentInstructionKey();
    // get the first one
    Iterator i = paymentInstructionList.iterator();
    // With several instructions, only the first in DAO order is returned; with none, an empty
    // details object with default fields is returned instead of an error.
    if (i.hasNext()) {
      PaymentInstruction paymentInstruction =
        (PaymentInstruction) i.next();
      // The key is built so the full detail path of readPaymentInstruction is reused unchanged.
      key.pmtInstructionID = (Long) paymentInstruction.getID();
      // return single detail using existing method
      return readPaymentInstruction(key);
    }
    // empty response
    return new CitizenPaymentInstructionDetails();
  }

  /**
   * Payment Instruction Details
   *
   * @param InstructionLineItem
   * @return CitizenPaymentDetails
   * @throws AppException
   * @throws InformationalException
   */
  protected CitizenPaymentDetails getCitizenPaymentDetails(
    final InstructionLineItem instructionLineItem)
    throws AppException, InformationalException {
    // Builds one breakdown row from one line item, including its case and product names.
    CitizenPaymentDetails citizenPaymentDetails =
    new CitizenPaymentDetails();
    citizenPaymentDetails.type = instructionLineItem.getType().getCode();
    // A CREDIT line item fills citizenDebitAmount and a DEBIT one fills citizenCreditAmount; the
    // other amount field of the row stays at its default.
    if (CREDITDEBITEntry.CREDIT.getCode()
      .equals(instructionLineItem.getCreditDebitType().getCode())) {
      citizenPaymentDetails.citizenDebitAmount =
        instructionLineItem.getAmount();
    } else if (CREDITDEBITEntry.DEBIT.getCode()
      .equals(instructionLineItem.getCreditDebitType().getCode())) {
      citizenPaymentDetails.citizenCreditAmount =
        instructionLineItem.getAmount();
    } else {
      // Any other credit/debit code stops the row and, through readPaymentInstruction, the whole
      // instruction read.
      throw BPOCITIZENACCOUNTExceptionCreator.ERR_INVALID_CREDIT_DEBIT_VALUE();
    }
    // The row shows the line item's own cover period, which can differ from the instruction-level
    // period.
    citizenPaymentDetails.coversPeriod =
      getCoversPeriod(instructionLineItem.getCoverPeriodFrom(),
        instructionLineItem.getCoverPeriodTo());
    // The line item's case ID is used as the product delivery key, which supplies the product name
    // and case reference.
    ProductDelivery productDelivery =
      (ProductDelivery) productDeliveryDAO
        .get(instructionLineItem.getCaseId());
    citizenPaymentDetails.lineItemTypeDescription =
      getComponentName(instructionLineItem);
    citizenPaymentDetails.productName =
      getProductName(productDelivery.getProduct());
    citizenPaymentDetails.caseReference =
      getCaseDescription(productDelivery);
    return citizenPaymentDetails;
  }

  /**
   * Deduction payment and deduction item line items get the name of the case deduction linked to
   * their financial component, localized from the deduction name code table; every other type gets
   * the localized description of its line item type code.
   */
  private String getComponentName(
    final InstructionLineItem instructionLineItem)
    throws AppException, InformationalException {

    if (ILITYPE.DEDUCTIONPAYMENT.equals(instructionLineItem.getType().getCode())
      || ILITYPE.DEDUCTIONITEM
        .equals(instructionLineItem.getType().getCode())) {
      CaseDeductionItem caseDeductionItem =
        caseDeductionItemDAO.readByFinancialComponent(instructionLineItem
          .getFinancialComponent());
      return CodeTable.getOneItem(DEDUCTIONNAME.TABLENAME, caseDeductionItem
        .getName().getCode(), TransactionInfo.getProgramLocale());
    } else {
      return CodeTable.getOneItem(ILITYPE.TABLENAME,
        instructionLineItem.getType().getCode(),
        TransactionInfo.getProgramLocale());
    }
  }

  /**
   *
   * @param coverPeriodFrom
   * @param coverPeriodTo
   * @return the formatted cover period string
   */
  protected String getCoversPeriod(final Date coverPeriodFrom,
    final Date coverPeriodTo) {
    // The message takes the from date then the to date, so swapping the arguments reverses the
    // displayed range.
    LocalisableString coverPeriod = new LocalisableString(
      GENERAL.INF_DATE_TO_DATE);
    coverPeriod.arg(coverPeriodFrom);
    coverPeriod.arg(coverPeriodTo);
    return coverPeriod.toClientFormattedText();
  }

  /**
   * Get case description
   *
   * @param ProductDelivery
   * @return String
   */
  protected String getCaseDescription(ProductDelivery productDelivery) {
    // The first argument is a code-table identifier, so the product type is shown as its localized
    // description; the case reference follows it.
    LocalisableString caseDescription = new LocalisableString(
      GENERAL.INF_CASETYPE_CASEREF);
    caseDescription.arg(new CodeTableItemIdentifier(PRODUCTTYPE.TABLENAME,
      productDelivery.getProductType().getCode()));
    caseDescription.arg(productDelivery.getCaseReference());
    return caseDescription.toClientFormattedText();

  }

  /**
   * Get ProductName
   *
   * @param Product
   * @return String
   */
  protected String getProductName(Product product) {
    // assume, not cached
    ProductDtls productDtls = adapter.read((Long) product.getID(), false);
    // Only the product name is taken from the details the shared adapter reads by product ID.
    return productDtls.name;
  }

  /**
   * Get payment instrument details
   *
   * @param PaymentInstrument
   * @return PmtHeaderDeliveryMethodInd
   */
  protected PmtHeaderDeliveryMethodInd
    getPaymentInstrumentTypeDtls(PaymentInstrument paymentInstrument) {
    // Exactly one indicator in deliveryMethodDtls is set per call, and the header fields filled
    // depend on that branch.
    PmtHeaderDeliveryMethodInd pmtHeaderDeliveryMethodInd =
      new PmtHeaderDeliveryMethodInd();

    // Example: a cash instrument copies its reference number into both ledgerNumber and
    // referenceNumber and sets cashInd.
    if (paymentInstrument.getDeliveryMethod().getCode()
      .equals(METHODOFDELIVERY.CASH)) {
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.ledgerNumber =
        paymentInstrument.getReferenceNumber();
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.referenceNumber =
        paymentInstrument.getReferenceNumber();

      pmtHeaderDeliveryMethodInd.deliveryMethodDtls.cashInd = true;
    } else if (paymentInstrument.getDeliveryMethod().getCode()
      .equals(METHODOFDELIVERY.CHEQUE)) {
      // Cheque instruments put the reference number into both chequeNumber and referenceNumber.
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.chequeNumber =
        paymentInstrument.getReferenceNumber();
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.referenceNumber =
        paymentInstrument.getReferenceNumber();

      pmtHeaderDeliveryMethodInd.deliveryMethodDtls.chequeInd = true;
    } else if (paymentInstrument.getDeliveryMethod().getCode()
      .equals(METHODOFDELIVERY.EFT)) {
      // Electronic transfer reads the linked bank account for number, sort code and ID, and uses
      // the instrument's reference text rather than its reference number.
      BankAccount bankAccount = paymentInstrument.getBankAccount();
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.bankAccountNumber =
        bankAccount.getAccountNumber();
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.bankAccountSortCode =
        bankAccount.getBankSortCode();
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.bankAccountID =
        bankAccount.getID();
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.referenceText =
        paymentInstrument.getReferenceText();

      pmtHeaderDeliveryMethodInd.deliveryMethodDtls.EFTInd = true;
    } else if (paymentInstrument.getDeliveryMethod().getCode()
      .equals(METHODOFDELIVERY.VOUCHER)) {
      // Voucher instruments fill only voucherNumber; referenceNumber is left unset.
      pmtHeaderDeliveryMethodInd.paymentHeaderDtls.voucherNumber =
        paymentInstrument.getReferenceNumber();

      pmtHeaderDeliveryMethodInd.deliveryMethodDtls.voucherInd = true;
    } else {

      // Any other delivery method sets only this flag and leaves every header field at its
      // default.
      pmtHeaderDeliveryMethodInd.deliveryMethodDtls.otherDeliveryMethodInd =
        true;
    }

    return pmtHeaderDeliveryMethodInd;
  }

  /**
   *
   * @param paymentInstrumentKey
   *            the instrument key
   * @return The list of instructions for the instrument key
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public CitizenPmtMultiInstructionDetailsList listPaymentInstructions(
    final PaymentInstrumentKey paymentInstrumentKey)
    throws AppException, InformationalException {
    // An instrument with no instructions yields an empty list rather than an error.
    CitizenPmtMultiInstructionDetailsList citizenPmtDetailsList =
      new CitizenPmtMultiInstructionDetailsList();
 
    PaymentInstrument paymentInstrument =
      (PaymentInstrument) paymentInstrumentDAO
        .get(paymentInstrumentKey.pmtInstrumentID);

    List<PaymentInstruction> paymentInstructionList =
      paymentInstructionDAO.searchByPaymentInstrument(paymentInstrument);

    // One row per instruction; the amount is the instruction's own, not the instrument total.
    for (PaymentInstruction pmtInstruction : paymentInstructionList) {
      CitizenPmtMultiInstructionDetails pmtInstructionDetails =
        new CitizenPmtMultiInstructionDetails();

      pmtInstructionDetails.amount = pmtInstruction.getAmount();
      pmtInstructionDetails.pmtInstructionID = (Long) pmtInstruction.getID();
      // The instrument ID is copied from the request key instead of being read back from each
      // instruction.
      pmtInstructionDetails.pmtInstrumentID =
        paymentInstrumentKey.pmtInstrumentID;
      pmtInstructionDetails.deliveryMethodType =
        pmtInstruction.getDeliveryMethod().getCode();
      // The participant name comes from the concern role attached to each instruction, so rows of
      // one instrument can name different participants.
      pmtInstructionDetails.participantName =
        pmtInstruction.getConcernRole().getName();
      
      citizenPmtDetailsList.paymentDtls.add(pmtInstructionDetails);
    }

    return citizenPmtDetailsList;
  }

  /**
   * Read Liability Instruction Details1
   *
   * @param FinancialInstructionIDKey
   * @return ReadLiabilityInstructionDetails1
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public ReadLiabilityInstructionDetails1 readLiabilityInstructionByFinancialInstruction(FinancialInstructionIDKey financialInstructionKey)
    throws AppException, InformationalException {
    // Copies only the financial instruction ID into the facade key and returns the facade's
    // liability result unchanged, after creating a new Financial facade for each call.
    ReadLiabilityInstructionKey readLiabilityInstructionKey=new ReadLiabilityInstructionKey();
    readLiabilityInstructionKey.finInstructionID=financialInstructionKey.finInstructionID;
    Financial financialObj=FinancialFactory.newInstance();
    ReadLiabilityInstructionDetails1 readLiabilityInstructionDetails1 = financialObj.readLiabilityInstruction1(readLiabilityInstructionKey);
    return readLiabilityInstructionDetails1;
  }

  /**
   * Same delegation pattern as the liability read: the ID goes into a payment instruction key and
   * the facade's payment instruction result is returned unchanged.
   */
  @Override
  public ReadPaymentInstructionDetails1 readPaymentInstructionByFinInstructionID(FinancialInstructionIDKey finInstructionKey) throws AppException, InformationalException {
    ReadPaymentInstructionKey readPaymentInstructionKey = new ReadPaymentInstructionKey();
    readPaymentInstructionKey.finInstructionID= finInstructionKey.finInstructionID;
    Financial financialObj=FinancialFactory.newInstance();
    ReadPaymentInstructionDetails1 returnPaymentInstructionDetails1 = financialObj.readPaymentInstruction1(readPaymentInstructionKey);   
    return returnPaymentInstructionDetails1;
  }

}
