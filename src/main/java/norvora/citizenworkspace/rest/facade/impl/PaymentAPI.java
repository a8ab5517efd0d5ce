/*
 * Serves the logged-in citizen's payment data through a REST facade. It covers past payments,
 * which can be listed, summarised or read one at a time, and upcoming payments, grouped per
 * benefit, per integrated case or per submitted application. Each public method first runs the
 * default citizen-account security checks, then reads records through case, financial and
 * domain-API facades and copies their fields into UA response structures. Past payments come in
 * two kinds, internal payment instruments and external payments, and each listing method branches
 * on the isExternalPayment flag of the citizen's payment records to choose the matching read path.
 * Next-payment methods resolve benefit (product delivery) case IDs, read the domain next payment
 * for each, and derive an adjusted flag and per-component adjustment amounts by comparing it with
 * the last issued payment.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.externalservices.fact.ExternalPaymentBreakdownFactory;
import norvora.citizenaccount.externalservices.fact.ExternalPaymentFactory;
import norvora.citizenaccount.externalservices.intf.ExternalPayment;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentBreakdownDtls;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentBreakdownDtlsList;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentDtls;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentKey;
import norvora.citizenaccount.facade.fact.CitizenAccountFactory;
import norvora.citizenaccount.facade.intf.CitizenAccount;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstDetailsList;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstructionDetails;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstrumentDetails;
import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.citizenaccount.facade.struct.ReadPaymentDetailsKey;
import norvora.citizenaccount.facade.struct.SubmittedApplicationDetails;
import norvora.citizenaccount.impl.CitizenAccountHelper;
import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.facade.impl.CitizenWorkspace;
import norvora.citizenworkspace.impl.IntakeProgramApplicationHelper;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationProgram;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationProgramNextPaymentList;
import norvora.citizenworkspace.rest.facade.struct.UABenefitKey;
import norvora.citizenworkspace.rest.facade.struct.UAComponentNextPaymentDetails;
import norvora.citizenworkspace.rest.facade.struct.UADeductionDetails;
import norvora.citizenworkspace.rest.facade.struct.UAFinancialComponentSummaryDetails;
import norvora.citizenworkspace.rest.facade.struct.UAInstructionDetails;
import norvora.citizenworkspace.rest.facade.struct.UAInstructionLineItemDetails;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentDetails;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentList;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentSearchKey;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentSummary;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentSummaryList;
import norvora.citizenworkspace.rest.facade.struct.UAPayment;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentDetail;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentList;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentReadKey;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentSummary;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentSummaryList;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.CASESTATUS;
import norvora.codetable.CASESTATUSSEARCH;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.DEDUCTIONNAME;
import norvora.codetable.ILITYPE;
import norvora.codetable.PRODUCTTYPE;
import norvora.codetable.impl.CREDITDEBITEntry;
import norvora.codetable.impl.METHODOFDELIVERYEntry;
import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.gql.facade.fact.DOMBenefitGQLFactory;
import norvora.core.domainapi.gql.facade.fact.DOMPaymentGQLFactory;
import norvora.core.domainapi.gql.facade.intf.DOMBenefitGQL;
import norvora.core.domainapi.gql.facade.intf.DOMPaymentGQL;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitID;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitIDAndLastPaymentInd;
import norvora.core.domainapi.gql.facade.struct.DOMDecisionKey;
import norvora.core.domainapi.gql.facade.struct.DOMDecisionList;
import norvora.core.domainapi.gql.facade.struct.DOMDeduction;
import norvora.core.domainapi.gql.facade.struct.DOMInstruction;
import norvora.core.domainapi.gql.facade.struct.DOMInstructionLineItem;
import norvora.core.domainapi.gql.facade.struct.DOMInstructionList;
import norvora.core.domainapi.gql.facade.struct.DOMNextPayment;
import norvora.core.domainapi.gql.facade.struct.DOMNextPaymentDtls;
import norvora.core.facade.fact.CaseHeaderFactory;
import norvora.core.facade.fact.OrganizationFactory;
import norvora.core.facade.fact.ProductDeliveryFactory;
import norvora.core.facade.intf.CaseHeader;
import norvora.core.facade.intf.Organization;
import norvora.core.facade.struct.CaseHeaderDetails;
import norvora.core.facade.struct.CaseIDDetails;
import norvora.core.fact.CaseDeductionItemFactory;
import norvora.core.fact.FinancialInstructionFactory;
import norvora.core.fact.InstructionLineItemFactory;
import norvora.core.fact.MaintainCaseFactory;
import norvora.core.fact.PaymentInstructionFactory;
import norvora.core.fact.PaymentInstrumentFactory;
import norvora.core.intf.CaseDeductionItem;
import norvora.core.intf.FinancialInstruction;
import norvora.core.intf.InstructionLineItem;
import norvora.core.intf.MaintainCase;
import norvora.core.intf.PaymentInstruction;
import norvora.core.intf.PaymentInstrument;
import norvora.core.intf.ProductDelivery;
import norvora.core.struct.CaseAndConcernSummaryDetails;
import norvora.core.struct.CaseAndConcernSummaryDtlsList;
import norvora.core.struct.CaseDeductionItemFinCompID;
import norvora.core.struct.CaseHeaderConcernRoleDetails1;
import norvora.core.struct.CaseHeaderConcernRoleDetailsList1;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CasesByCaseIDAndTypeKey;
import norvora.core.struct.CasesByConcernRoleIDKey;
import norvora.core.struct.DeductionName;
import norvora.core.struct.FinInstructionID;
import norvora.core.struct.ILIFinInstructID;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.core.struct.PaymentDateDetails;
import norvora.core.struct.PaymentInstrumentDtls;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.core.struct.PmtInstrumentID;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductIDDetails;
import norvora.core.struct.ProductKeyStruct;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//__________________________________________________________________________
/**
 * Resource providing access to users account payment data
 */
@AccessLevel({ AccessLevelType.INTERNAL })
public class PaymentAPI extends norvora.citizenworkspace.rest.facade.base.PaymentAPI {

  // These facade instances are built by their factories once per PaymentAPI object and reused by
  // every call on that object. Some methods further down still create fresh factory instances
  // locally for other interfaces, such as the core CaseHeader and ProductDelivery.
  final CitizenAccount citizenAccountFacade = CitizenAccountFactory.newInstance();
  final PaymentInstrument paymentInstrumentFacade = PaymentInstrumentFactory.newInstance();
  final PaymentInstruction paymentInstructionFacade = PaymentInstructionFactory.newInstance();
  final FinancialInstruction financialInstructionFacade = FinancialInstructionFactory.newInstance();
  final InstructionLineItem instructionLineItemFacade = InstructionLineItemFactory.newInstance();
  final ExternalPayment externalPaymentFacade = ExternalPaymentFactory.newInstance();
  final Organization organizationFacade = OrganizationFactory.newInstance();
  final CaseHeader caseHeaderFacade = CaseHeaderFactory.newInstance();

  // This and the other @Inject fields below are not set by field initialisation. They are filled
  // only when the constructor calls injectMembers, so they are null until that call returns.
  @Inject
  protected CitizenAccountHelper citizenAccountHelper;

  @Inject
  protected CitizenAccountSecurityInternal citizenAccountSecurity;

  @Inject
  protected CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  protected IntakeProgramApplicationDAO intakeProgramApplicationDAO;
  
  @Inject
  protected CitizenWorkspace citizenWorkspace;
  
  @Inject
  protected IntakeProgramApplicationHelper intakeProgramApplicationHelper;

  // Pulls the @Inject fields from the global Guice injector, so the class can be created with a
  // plain new rather than through Guice and still have its helpers wired in.
  public PaymentAPI() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns a list of all the payments linked to the user which is logged in
   * Sorted on payment date
   */
  @Override
  public UAPaymentList listPayments() throws AppException, InformationalException {

    // Runs before any payment record is read, so a failing check stops the method before any data
    // is touched.
    citizenAccountSecurity.performDefaultSecurityChecks();

    UAPaymentList payments = new UAPaymentList();
    // Holds the logged-in citizen's payment records. Each record identifies either an external
    // payment or a payment instrument, and isExternalPayment tells which ID field is meaningful.
    CitizenPaymentInstDetailsList list = citizenAccountFacade.listCitizenPayments();

    for (CitizenPaymentInstrumentDetails record: list.pmtInstrumentDtls) {
      UAPayment payment = new UAPayment();


      // The agency comes from the list record itself, not from the instrument or external payment
      // read in the branch below, so it is set the same way for both kinds.
      payment.payedByName = record.agency;

      // External records are read by the external payment ID held in pmtInstructionIndDtls,
      // internal ones by the instrument ID held in participantDtls. Passing the other field would
      // read an unrelated record.
      if (record.isExternalPayment) {
        populateExternalPayment(payment, record.pmtInstructionIndDtls.externalPaymentID);
      } else {
        populatePaymentInstrument(payment, record.participantDtls.pmtInstrumentID);
      }

      payments.data.add(payment);
    }

    // Sorts newest first using UAPaymentsComparator. A null paymentDate on any payment would make
    // compareTo fail during the sort.
    Collections.sort(payments.data, new UAPaymentsComparator());

    return payments;
  }

  // Fills a payment from an internal payment instrument. Header fields come from the instrument
  // and its citizen payment instruction, the cover period from the financial instruction, and one
  // detail row from each instruction line item. The reads chain instrument ID to financial
  // instruction ID to line items, so each read depends on the one before it. A missing record
  // surfaces as the exception of whichever read fails.
  private void populatePaymentInstrument(UAPayment payment, long paymentInstrumentId) throws AppException, InformationalException {

    PaymentInstrumentKey paymentInstrumentKey = new PaymentInstrumentKey();
    paymentInstrumentKey.pmtInstrumentID = paymentInstrumentId;

    PaymentInstrumentDtls paymentInstrument = paymentInstrumentFacade.read(paymentInstrumentKey);
    // A second read with the same key supplies the status, due date, nominee, cheque and bank
    // fields that the instrument record itself does not carry.
    CitizenPaymentInstructionDetails paymentInstruction = citizenAccountFacade.readPaymentInstructionByInstrumentID(paymentInstrumentKey);

    payment.payment_id = paymentInstrument.pmtInstrumentID;
    payment.paymentDate = paymentInstrument.effectiveDate;
    payment.amount = paymentInstrument.amount;
    payment.method = paymentInstrument.deliveryMethodType;
    payment.status = paymentInstrument.reconcilStatusCode;
    payment.currency = paymentInstrument.currencyTypeCode;

    payment.statusOther = paymentInstruction.statusCode;
    payment.dueDate = paymentInstruction.dueDate;
    payment.nominatedPayeeName = paymentInstruction.nomineeName;
    payment.nominatedPayeeAddress = paymentInstruction.nomineeAddress;
    payment.checkNumber = paymentInstruction.chequeNumber;
    payment.bankSortCode = paymentInstruction.bankAccountSortCode;
    payment.bankAccountNumber = paymentInstruction.bankAccountNumber;
    payment.voucherNumber = paymentInstruction.voucherNumber;

    PmtInstrumentID paymentInstrumentID = new PmtInstrumentID();
    paymentInstrumentID.pmtInstrumentID = paymentInstrument.pmtInstrumentID;

    // Maps the instrument to its financial instruction. The resulting ID keys both the
    // cover-period read and the line-item search below.
    FinInstructionID financialInstructionID = paymentInstructionFacade.readByPmtInstrumentID(paymentInstrumentID);

    PaymentDateDetails paymentDateDetails = financialInstructionFacade.readPaymentDateDetailsByInstructionID(financialInstructionID);
    payment.coverStartDate = paymentDateDetails.coverPeriodFrom;
    payment.coverEndDate = paymentDateDetails.coverPeriodTo;

    ILIFinInstructID instructionLineItemFinancialInstructionID = new ILIFinInstructID();
    instructionLineItemFinancialInstructionID.finInstructionID = financialInstructionID.finInstructionID;

    // Each line item becomes its own detail row, so a payment that spans several cases or
    // components yields several rows in paymentDetails.
    InstructionLineItemDtlsList instructionLineItems = instructionLineItemFacade.searchByFinInstructID(instructionLineItemFinancialInstructionID);

    for (InstructionLineItemDtls instructionLineItem : instructionLineItems.dtls) {
      UAPaymentDetail paymentDetail = new UAPaymentDetail();
      paymentDetail.caseId = instructionLineItem.caseID;

      paymentDetail.coverStartDate = instructionLineItem.coverPeriodFrom;
      paymentDetail.coverEndDate = instructionLineItem.coverPeriodTo;

      paymentDetail.entitlement = instructionLineItem.instructionLineItemType;

      if (CREDITDEBITEntry.DEBIT.getCode().equalsIgnoreCase(instructionLineItem.creditDebitType)) {
        paymentDetail.creditAmount = instructionLineItem.amount;
      } else {
        paymentDetail.debitAmount = instructionLineItem.amount;
      }
      // The case reference and benefit name are read per line item. That means two extra reads per
      // row, repeated even when consecutive items share a case.
      CaseIDDetails key = new CaseIDDetails();
      key.caseID = instructionLineItem.caseID;
      CaseHeaderDetails caseHeaderDetails = caseHeaderFacade.readCaseHeader(key);
      paymentDetail.caseReference = caseHeaderDetails.dtls.caseReference;

      ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();
      productDeliveryKey.caseID = instructionLineItem.caseID;
      // The product type code of the line item's case is turned into its display text through the
      // PRODUCTTYPE code table.
      paymentDetail.benefitName = CodeTable.getOneItem(
        PRODUCTTYPE.TABLENAME,
        ProductDeliveryFactory.newInstance().readProductType(productDeliveryKey).productType);

      // Only deduction-payment and deduction-item line items get a deduction name. Every other
      // type leaves deductionName unset.
      if (instructionLineItem.instructionLineItemType.equals(ILITYPE.DEDUCTIONPAYMENT)
        || instructionLineItem.instructionLineItemType.equals(ILITYPE.DEDUCTIONITEM)) {
        paymentDetail.deductionName = getDeductionName(instructionLineItem.financialCompID);
      }

      payment.paymentDetails.add(paymentDetail);
    }
  }

  // Fills a payment from an external payment record and its breakdown rows, and sets external to
  // true so callers can tell the two kinds apart.
  private void populateExternalPayment(UAPayment payment, long externalPaymentId) throws AppException, InformationalException {

    ExternalPaymentKey externalPaymentKey = new ExternalPaymentKey();
    externalPaymentKey.externalPaymentID = externalPaymentId;

    ExternalPaymentDtls externalPayment = externalPaymentFacade.read(externalPaymentKey);

    payment.amount = externalPayment.amount;
    payment.coverStartDate = externalPayment.coverPeriodStartDate;
    payment.coverEndDate = externalPayment.coverPeriodEndDate;
    payment.currency = externalPayment.currency;
    payment.dueDate = externalPayment.dueDate;
    payment.method = externalPayment.paymentMethod;
    payment.nominatedPayeeAddress = externalPayment.address;
    payment.nominatedPayeeName = externalPayment.payeeName;
    payment.payment_id = externalPayment.externalPaymentID;
    payment.status = externalPayment.status;
    payment.paymentDate = externalPayment.effectiveDate;
    payment.external = true;

    // The method code is compared case-insensitively. A method that is neither cheque nor EFT
    // leaves the check number and both bank fields unset.
    if (METHODOFDELIVERYEntry.CHEQUE.getCode().equalsIgnoreCase(externalPayment.paymentMethod)) {
      payment.checkNumber = externalPayment.referenceNumber;
    }

    if (METHODOFDELIVERYEntry.EFT.getCode().equalsIgnoreCase(externalPayment.paymentMethod)) {
      payment.bankAccountNumber = externalPayment.bankAccountNumber;
      payment.bankSortCode = externalPayment.bankSortCode;
    }

    // Setting isExternalPayment on the key makes the instruction read use externalPaymentID
    // instead of an instrument ID. Only statusCode is taken from the result.
    ReadPaymentDetailsKey pmtDetailsKey = new ReadPaymentDetailsKey();
    pmtDetailsKey.externalPaymentID = externalPaymentId;
    pmtDetailsKey.isExternalPayment = true;
    CitizenPaymentInstructionDetails paymentDetails = citizenAccountFacade.readPaymentInstructionDetails(pmtDetailsKey);

    payment.statusOther = paymentDetails.statusCode;

    // The breakdown rows already carry case name, amounts and component, so unlike the internal
    // path no case header or product delivery reads are made per row.
    ExternalPaymentBreakdownDtlsList results = ExternalPaymentBreakdownFactory.newInstance().searchByPayment(externalPaymentKey);
    for (ExternalPaymentBreakdownDtls detailsRow : results.dtls) {
      UAPaymentDetail paymentDetail = new UAPaymentDetail();

      paymentDetail.benefitName = detailsRow.caseName;
      paymentDetail.coverStartDate = detailsRow.coverPeriodStartDate;
      paymentDetail.coverEndDate = detailsRow.coverPeriodEndDate;
      paymentDetail.creditAmount = detailsRow.creditAmount;
      paymentDetail.debitAmount = detailsRow.debitAmount;
      paymentDetail.entitlement = detailsRow.component;

      payment.paymentDetails.add(paymentDetail);
    }
  }

  // Orders payments by paymentDate descending: negating compareTo puts a later date before an
  // earlier one. Equal dates give 0, and Collections.sort is stable, so such payments keep their
  // order from the citizen's list.
  protected static class UAPaymentsComparator implements Comparator<UAPayment> {

    public int compare(UAPayment o1, UAPayment o2) {

      return o1.paymentDate.compareTo(o2.paymentDate) * (-1);

    }
  }

  /**
   * Returns the payment details of the given payment ID.
   *
   * @param paymentReadKey UAPaymentReadKey
   */
  @Override
  public UAPayment readPayment(UAPaymentReadKey paymentReadKey) throws AppException, InformationalException {

    // Runs before the ID is parsed or any list is read, so an unauthorised caller gets no
    // information about whether the ID exists.
    citizenAccountSecurity.performDefaultSecurityChecks();
    UAPayment payment = new UAPayment();

    // The last character of payment_id marks external payments. For example, "123E" gives
    // externalInd true and ID 123, while "123" gives false and ID 123. The string must be
    // non-empty and otherwise numeric, or charAt or Long.valueOf throws before the try block below
    // is entered.
    char lastSymbol = paymentReadKey.payment_id.charAt(paymentReadKey.payment_id.length() - 1);
    boolean externalInd = lastSymbol == 'E';
    Long paymentID =
      externalInd
        ? Long.valueOf(paymentReadKey.payment_id.substring(0, paymentReadKey.payment_id.length() - 1))
        : Long.valueOf(paymentReadKey.payment_id);

    try {

      // The lookup is limited to the logged-in citizen's own payments. An ID that is not in that
      // list yields the 404 payment-not-found error and its record is never read.
      CitizenPaymentInstDetailsList citizenPayments = citizenAccountFacade.listCitizenPayments();

      // With the E suffix, only the external kind is checked. Without it, the instrument kind is
      // tried first and the external kind second, so a bare ID that matches both resolves to the
      // payment instrument.
      if (externalInd) {
        if (!isCitizenPayment(citizenPayments, paymentID, true)) {
          throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_PAYMENT_RECORD_NOT_FOUND(paymentID);
        }
        populateExternalPayment(payment, paymentID);

      } else if (isCitizenPayment(citizenPayments, paymentID, false)) {
        populatePaymentInstrument(payment, paymentID);
      } else if (isCitizenPayment(citizenPayments, paymentID, true)) {
        // Could be external but no indicator in ID
        populateExternalPayment(payment, paymentID);
      } else {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_PAYMENT_RECORD_NOT_FOUND(paymentID);
      }

      return payment;
    } catch (RecordNotFoundException e) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_PAYMENT_RECORD_NOT_FOUND(paymentID);
    }
  }

  // Returns true as soon as any record of the requested kind has the given ID. External records
  // are checked only against externalPaymentID and internal ones only against pmtInstrumentID, so
  // a matching number on the other kind does not count. An empty list returns false.
  private static boolean isCitizenPayment(CitizenPaymentInstDetailsList citizenPayments, long paymentID, boolean external) {

    for (CitizenPaymentInstrumentDetails record : citizenPayments.pmtInstrumentDtls) {
      if (record.isExternalPayment) {
        if (external && record.pmtInstructionIndDtls.externalPaymentID == paymentID) {
          return true;
        }
      } else if (!external && record.participantDtls.pmtInstrumentID == paymentID) {
        return true;
      }
    }
    return false;
  }

  
  /**
   * Represents methods for processing next payment details of all benefits of 
   * the user logged in
   * 
   */
  @Override
  public UANextPaymentSummaryList listUserNextPaymentSummary() throws AppException, InformationalException {
  
    // The list is created before the security check and returned even when the user has no concern
    // role or no integrated cases.
    UANextPaymentSummaryList paymentList = new UANextPaymentSummaryList();
    // Access check
    citizenAccountSecurity.performDefaultSecurityChecks();

    // The workspace account of the logged-in user is the source of the concern role whose cases
    // are searched below.
    CitizenWorkspaceAccountInfo cwAccountInfo = citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    
    MaintainCase maintainCaseObj = MaintainCaseFactory.newInstance();
    
    // With no concern role on the account the whole block is skipped and an empty list is
    // returned.
    if (cwAccountInfo.getConcernRole() != null) {
      // Get all the integrated cases of the login user.
      CasesByConcernRoleIDKey casesByConcernRoleIDKey = new CasesByConcernRoleIDKey();
      casesByConcernRoleIDKey.concernRoleID = (Long) cwAccountInfo.getConcernRole().getID();
      // The ALL status search returns cases in any state. The narrowing to active or suspended
      // benefits happens later, in listBenefitsByIntCase.
      casesByConcernRoleIDKey.statusCode = CASESTATUSSEARCH.ALL;

      CaseHeaderConcernRoleDetailsList1 caseDetailsList = maintainCaseObj.getCasesByConcernRoleID1(casesByConcernRoleIDKey);
      for (CaseHeaderConcernRoleDetails1 caseDetails : caseDetailsList.dtls) {
        
        // Only integrated cases are expanded. Their product delivery children are the benefits
        // whose next payments are summarised, and other case types are skipped.
        if (CASETYPECODE.INTEGRATEDCASE.equals(caseDetails.caseTypeCode)) {
        // Get all the benefits of the integrated case

          DOMCaseID domCaseID = new DOMCaseID();
          domCaseID.case_id = caseDetails.caseID;
          // Each integrated case contributes zero or more benefit keys. Every key gets its own
          // summary read, so a citizen with many benefits triggers many domain calls.
          List<UABenefitKey> benefitKeyList = listBenefitsByIntCase(domCaseID);
          
          for (UABenefitKey benefitKey : benefitKeyList) {
            UANextPaymentSummary nextPayment = getBenefitNextPaymentSummaryDetails(benefitKey);
            if (nextPayment != null) {
              paymentList.data.addRef(nextPayment);
            }
          }
        }
      }
    }

    return paymentList;
  }
  

  /**
   * Represents all the benefits details of the given Integrated Case.
   * 
   */
  protected List<UABenefitKey> listBenefitsByIntCase(DOMCaseID domCaseID) throws AppException, InformationalException {

    // Lists the product delivery cases whose parent is the given integrated case. It keeps those
    // in active or suspended status and leaves out payment-correction products. The result keeps
    // the listing's order and can be empty.
    MaintainCase maintainCaseObj = MaintainCaseFactory.newInstance();
    
    CasesByCaseIDAndTypeKey caseKey = new CasesByCaseIDAndTypeKey();
    caseKey.dtls.caseID = domCaseID.case_id;
    caseKey.dtls.caseTypeCode = CASETYPECODE.PRODUCTDELIVERY;
    CaseAndConcernSummaryDtlsList caseAndConcernSummaryDtlsList = maintainCaseObj.listCasesByTypeAndParentCaseID(caseKey);

    List<UABenefitKey> benefitKeyList = new ArrayList<>();
    
    for (CaseAndConcernSummaryDetails details : caseAndConcernSummaryDtlsList.list.dtls) {
      // Considering active and suspended benefits only
      if ((details.statusCode.equals(CASESTATUS.ACTIVE) || details.statusCode.equals(CASESTATUS.SUSPENDED)) && !details.productType.equals(PRODUCTTYPE.PAYMENTCORRECTION)) {
        UABenefitKey benefitKey = new UABenefitKey();
        // benefit_id holds the product delivery case ID. Later reads use it directly as a case ID
        // for case header and product delivery lookups.
        benefitKey.benefit_id = details.caseID;
        benefitKeyList.add(benefitKey);
      }
    }
    return benefitKeyList;
  }

  /**
   * Represents methods for processing next payment details of a particular benefit.
   * 
   */
  protected UANextPaymentSummary getBenefitNextPaymentSummaryDetails(UABenefitKey benefitKey) throws AppException, InformationalException {
    
    // Builds a summary for one benefit case. The name, reference and status are always set. The
    // amount, due date and adjusted flag are set only when the domain API returns a next payment
    // with a real due date, so a benefit with nothing scheduled still yields a summary with those
    // three fields at their defaults.
    UANextPaymentSummary nextPaymentSummary = new UANextPaymentSummary();
    
    ProductDelivery productDeliveryObj = norvora.core.fact.ProductDeliveryFactory.newInstance();
    
    ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();
    NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    
    productDeliveryKey.caseID = benefitKey.benefit_id;
    ProductIDDetails productIDDetails = productDeliveryObj.readProductID(notFoundIndicator, productDeliveryKey);
    
    ProductKeyStruct productKeyStruct = new ProductKeyStruct();
    productKeyStruct.productID = productIDDetails.productID;
    
    norvora.core.intf.CaseHeader caseHeaderObj = norvora.core.fact.CaseHeaderFactory.newInstance();
    
    CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = benefitKey.benefit_id;
    // The case header supplies the reference and status shown alongside the benefit name.
    CaseHeaderDtls caseHeaderDtls = caseHeaderObj.read(caseHeaderKey);
    
    nextPaymentSummary.case_Id = benefitKey.benefit_id;
    // The display name comes from the PRODUCTTYPE code table entry for the product delivery's
    // product type.
    nextPaymentSummary.benefitName = CodeTable.getOneItem(PRODUCTTYPE.TABLENAME, productDeliveryObj.readProductType(productDeliveryKey).productType);
    nextPaymentSummary.caseReference = caseHeaderDtls.caseReference;
    nextPaymentSummary.status = caseHeaderDtls.statusCode;
      
    DOMPaymentGQL domPaymentGQL = DOMPaymentGQLFactory.newInstance();
    
    DOMBenefitID domBenefitID = new DOMBenefitID();
    domBenefitID.benefit_id = benefitKey.benefit_id;
    
    // The domain next payment carries the total, due date, component payments and deductions used
    // here and in isAdjusted.
    DOMNextPayment domNextPayment = domPaymentGQL.readNextPaymentByBenefitID(domBenefitID);
    
    // A zero due date is treated the same as no next payment, so neither amount nor adjusted flag
    // is filled.
    if (domNextPayment != null && !domNextPayment.due_date.equals(Date.kZeroDate)) {
      
      nextPaymentSummary.amount = domNextPayment.total_payment;
      nextPaymentSummary.dueDate = domNextPayment.due_date;
      nextPaymentSummary.isAdjusted = isAdjusted(benefitKey, domNextPayment);
      
    }
      
    return nextPaymentSummary;
  }
  
  // Returns true when the next payment differs from the last one and there is a reason for the
  // change. The reason is either that the latest decision amount differs from a non-zero previous
  // decision amount, or that the next payment holds a correction-linked deduction or an
  // underpayment line. For example, last 100, next 120, previous decision 100 and latest 120 gives
  // true. The same amounts with previous decision 0 and no corrections gives false.
  protected boolean isAdjusted(UABenefitKey benefitKey, DOMNextPayment nextPayment) throws AppException, InformationalException {
    DOMPaymentGQL domPaymentGQL = DOMPaymentGQLFactory.newInstance();
  
    DOMBenefitIDAndLastPaymentInd domBenefitIDAndLastPaymentInd = new DOMBenefitIDAndLastPaymentInd();
    domBenefitIDAndLastPaymentInd.benefit_id = benefitKey.benefit_id;
    domBenefitIDAndLastPaymentInd.last_payment_ind = true;
    
    // The total_amount of the last-payment instruction list stands for the last payment amount
    // compared below.
    DOMInstructionList lastPayments = domPaymentGQL.listPaymentsByBenefitIDAndLastPaymentInd(domBenefitIDAndLastPaymentInd);
    Money lastPaymentAmount = lastPayments.total_amount;
    
    DOMBenefitGQL domBenefitGQL = DOMBenefitGQLFactory.newInstance();
    
    DOMDecisionKey domDecisionKey = new DOMDecisionKey();
    domDecisionKey.benefit_id = benefitKey.benefit_id;
    domDecisionKey.prev_decision_ind = true;
    
    // One key object serves two queries: first previous decisions, then, with the flags swapped,
    // latest decisions. Clearing prev_decision_ind keeps both flags from being set at once on the
    // second query.
    DOMDecisionList prevDecisions = domBenefitGQL.listDecisions(domDecisionKey);
    domDecisionKey.prev_decision_ind = false;
    domDecisionKey.latest_decision_ind = true;
    
    DOMDecisionList latestDecisions = domBenefitGQL.listDecisions(domDecisionKey);
    
    // An empty decision list counts as zero, and only the first decision of each list is compared.
    Money lastReasessmentAmount = latestDecisions.decisions.isEmpty() ? new Money(0.0) : latestDecisions.decisions.get(0).amount;
    Money previousReassessmentAmount = prevDecisions.decisions.isEmpty() ? new Money(0.0) : prevDecisions.decisions.get(0).amount;
    
    boolean overPaymentsInDeductions = false;
    // A non-zero payment_correction_id marks a deduction tied to a payment correction. The first
    // one found settles the flag.
    for (DOMDeduction deduction : nextPayment.deductions) {
      if (deduction.payment_correction_id != 0) {
        overPaymentsInDeductions = true;
        break;
      }
    }
    
    boolean underPaymentsInNextPayments = false;
    for (DOMNextPaymentDtls payment : nextPayment.next_payments) {
      if (payment.type.equals(ILITYPE.BENEFITUNDERPAYMENT)) {
        underPaymentsInNextPayments = true;
        break;
      }
    }
    
    boolean hasOverOrUnderPayments = overPaymentsInDeductions || underPaymentsInNextPayments;
    
    // A zero last payment or a zero next payment makes the result false whatever the decisions or
    // corrections show. Equal last and next amounts are also never adjusted.
    return !lastPaymentAmount.isZero()
      && !nextPayment.total_payment.isZero()
      && (!lastPaymentAmount.equals(nextPayment.total_payment))
      && ((!previousReassessmentAmount.isZero() && !lastReasessmentAmount.equals(previousReassessmentAmount)) || hasOverOrUnderPayments);
  }
  
  
  /**
   * Returns a list of all the payments of the user which is logged in.
   */
  @Override
  public UAPaymentSummaryList listUserPaymentSummary() throws AppException, InformationalException {

    // Walks the same citizen payment list as listPayments but builds lighter summaries with
    // component rows instead of full payment details.
    UAPaymentSummaryList paymentSummary = new UAPaymentSummaryList();
    // Access check
    citizenAccountSecurity.performDefaultSecurityChecks();

    CitizenPaymentInstDetailsList list = citizenAccountFacade.listCitizenPayments();

    for (CitizenPaymentInstrumentDetails instrumentDtls : list.pmtInstrumentDtls) {
      final UAPaymentSummary payment;
      if (instrumentDtls.isExternalPayment) {
        payment = getExternalPaymentSummary(instrumentDtls.pmtInstructionIndDtls.externalPaymentID);
      } else {
        payment = getPaymentInstrumentSummary(instrumentDtls.participantDtls.pmtInstrumentID);
      }
      // Unlike listPayments, the result is not sorted and keeps the order returned by
      // listCitizenPayments.
      paymentSummary.data.addRef(payment);
    }

    return paymentSummary;
  }

  /**
   * Returns summary details for a given external payment.
   *
   * @param externalPaymentId identifies the external payment to get details to retrieve
   * @return UAPaymentSummary payment summary
   * @throws AppException - Application exception
   * @throws InformationalException- Informational exception
   */
  protected UAPaymentSummary getExternalPaymentSummary(
    long externalPaymentId)
      throws AppException, InformationalException {

    // Builds a summary from an external payment record and its breakdown rows. It marks the
    // summary external and leaves case ID unset on each component row.
    UAPaymentSummary payment = new UAPaymentSummary();
    ExternalPaymentKey externalPaymentKey = new ExternalPaymentKey();
    externalPaymentKey.externalPaymentID = externalPaymentId;
    ExternalPaymentDtls externalPayment = externalPaymentFacade.read(externalPaymentKey);

    payment.amount = externalPayment.amount;
    payment.payment_id = externalPayment.externalPaymentID;
    payment.paymentDate = externalPayment.effectiveDate;
    payment.external = true;

    ReadPaymentDetailsKey pmtDetailsKey = new ReadPaymentDetailsKey();
    pmtDetailsKey.externalPaymentID = externalPaymentId;

    // Each breakdown row becomes one component. Its case reference comes from the row's
    // referenceNumber rather than from a case header read.
    ExternalPaymentBreakdownDtlsList results = ExternalPaymentBreakdownFactory.newInstance().searchByPayment(externalPaymentKey);
    for (ExternalPaymentBreakdownDtls detailsRow : results.dtls) {
      UAFinancialComponentSummaryDetails finCompPaymentDetails = new UAFinancialComponentSummaryDetails();
      finCompPaymentDetails.benefitName = detailsRow.caseName;
      finCompPaymentDetails.caseReference = detailsRow.referenceNumber;
      finCompPaymentDetails.creditAmount = detailsRow.creditAmount;
      finCompPaymentDetails.debitAmount = detailsRow.debitAmount;
      finCompPaymentDetails.entitlement = detailsRow.component;

      payment.components.addRef(finCompPaymentDetails);
    }

    return payment;
  }

  /**
   * Returns summary details for a given payment instrument.
   *
   * @param paymentInstrumentId identifies the payment instrument to get details for
   * @return UAPaymentSummary payment summary
   * @throws AppException - Application exception
   * @throws InformationalException- Informational exception
   */
  protected UAPaymentSummary getPaymentInstrumentSummary(
    long paymentInstrumentId)
      throws AppException, InformationalException {

    // Follows the same chain as populatePaymentInstrument, from instrument to financial
    // instruction to line items. It skips the citizen instruction and cover-period reads, so the
    // summary carries only ID, date, amount and components.
    UAPaymentSummary payment = new UAPaymentSummary();
    PaymentInstrumentKey paymentInstrumentKey = new PaymentInstrumentKey();
    paymentInstrumentKey.pmtInstrumentID = paymentInstrumentId;
    PaymentInstrumentDtls paymentInstrument = paymentInstrumentFacade.read(paymentInstrumentKey);
    payment.payment_id = paymentInstrument.pmtInstrumentID;
    payment.paymentDate = paymentInstrument.effectiveDate;
    payment.amount = paymentInstrument.amount;

    PmtInstrumentID paymentInstrumentID = new PmtInstrumentID();
    paymentInstrumentID.pmtInstrumentID = paymentInstrument.pmtInstrumentID;
    FinInstructionID financialInstructionID = paymentInstructionFacade.readByPmtInstrumentID(paymentInstrumentID);
    ILIFinInstructID instructionLineItemFinancialInstructionID = new ILIFinInstructID();
    instructionLineItemFinancialInstructionID.finInstructionID = financialInstructionID.finInstructionID;
    InstructionLineItemDtlsList instructionLineItems = instructionLineItemFacade.searchByFinInstructID(instructionLineItemFinancialInstructionID);
    // Each line item becomes one component row carrying its case ID, type, amount, case reference
    // and benefit name.
    for (InstructionLineItemDtls instructionLineItem : instructionLineItems.dtls) {

      UAFinancialComponentSummaryDetails financialComponentDetails = new UAFinancialComponentSummaryDetails();
      financialComponentDetails.case_Id = instructionLineItem.caseID;
      financialComponentDetails.entitlement = instructionLineItem.instructionLineItemType;

      if (CREDITDEBITEntry.DEBIT.getCode().equalsIgnoreCase(instructionLineItem.creditDebitType)) {
        financialComponentDetails.creditAmount = instructionLineItem.amount;
      } else {
        financialComponentDetails.debitAmount = instructionLineItem.amount;
      }

      CaseIDDetails key = new CaseIDDetails();
      key.caseID = instructionLineItem.caseID;
      // The case reference and benefit name are read per line item, as in
      // populatePaymentInstrument, so a line-heavy payment costs two reads per row.
      CaseHeaderDetails caseHeaderDetails = caseHeaderFacade.readCaseHeader(key);
      financialComponentDetails.caseReference = caseHeaderDetails.dtls.caseReference;

      ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();
      productDeliveryKey.caseID = instructionLineItem.caseID;
      financialComponentDetails.benefitName = CodeTable.getOneItem(
        PRODUCTTYPE.TABLENAME,
        ProductDeliveryFactory.newInstance().readProductType(productDeliveryKey).productType);

      payment.components.addRef(financialComponentDetails);
    }

    return payment;
  }
  
  /***
   * Represents methods for processing application wise next payment details of
   * the user logged in 
   */
  @Override
  public UAApplicationProgramNextPaymentList listUserApplicationProgramNextPaymentSummary() throws AppException, InformationalException {
    
    // Groups next-payment summaries by submitted application. Each application yields one program
    // entry holding a summary for every product delivery linked to it.
    UAApplicationProgramNextPaymentList applicationProgramNextPaymentList = new UAApplicationProgramNextPaymentList();
    // Access check
    citizenAccountSecurity.performDefaultSecurityChecks();

    // Only submitted applications are used. Any other lists held in the returned details are not
    // read.
    ExistingApplicationDetailsList existingApplications = citizenWorkspace.listExistingApplications();
    
    ArrayList<SubmittedApplicationDetails> submittedApps = existingApplications.submittedAppDtls;
    for (SubmittedApplicationDetails submittedApplicationDetails : submittedApps) {
      UAApplicationProgram program = new UAApplicationProgram();
            
      // The application ID and program name come straight from the submitted details. The DAO read
      // below uses the same ID.
      program.application_program_id = submittedApplicationDetails.intakeProgramApplicationID;
      program.name = submittedApplicationDetails.programName;
      IntakeProgramApplication intakeProgramApplication = (IntakeProgramApplication)  
          intakeProgramApplicationDAO.get(submittedApplicationDetails.intakeProgramApplicationID);
      
      
      // application_case_id is filled only when exactly one case is associated. Zero or several
      // cases leave it at its default.
      List<Long> caseIDs = intakeProgramApplication.listAssociatedCases();
      if(caseIDs.size() == 1) {
        program.application_case_id = caseIDs.get(0);
      }
      
      // get associated product deliveries
      List<norvora.piwrapper.caseheader.impl.ProductDelivery> productDeliveries = 
        intakeProgramApplicationHelper.getProductDeliveries(intakeProgramApplication);
      
      // Each linked product delivery is turned into a UABenefitKey, so the same per-benefit
      // summary used by listUserNextPaymentSummary applies here.
      for (norvora.piwrapper.caseheader.impl.ProductDelivery productDelivery: productDeliveries) {
        UABenefitKey benefitKey = new UABenefitKey();
        benefitKey.benefit_id = (Long) productDelivery.getID();
        UANextPaymentSummary domBenefitNextPayment = getBenefitNextPaymentSummaryDetails(benefitKey);
        if (domBenefitNextPayment != null) {
          program.payments.addRef(domBenefitNextPayment);
        }
      }
      // A program is added even when it has no product deliveries, in which case its payments list
      // stays empty.
      applicationProgramNextPaymentList.data.addRef(program);
    }
        
    return applicationProgramNextPaymentList;
  }
  
  /**
   * Represents user's benefit records for which next payment is equal to 
   * specified due date
   * @returns UANextPaymentList
   */
  @Override
  public UANextPaymentList searchNextPayments(UANextPaymentSearchKey nextPaymentSearchKey) throws AppException, InformationalException {
    // Access check
    citizenAccountSecurity.performDefaultSecurityChecks();
    
    // Benefits not owned by this concern role are skipped silently rather than rejected, so the
    // result holds only the caller's own benefits.
    ConcernRole loggedInConcernRole = citizenAccountHelper.getLoggedInConcernRole();    

    norvora.core.intf.CaseHeader caseHeaderObj = norvora.core.fact.CaseHeaderFactory.newInstance();
    
    CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    
    UANextPaymentList nextPaymentList = new UANextPaymentList();
    
    for (UABenefitKey benefitKey: nextPaymentSearchKey.benefitIds) {
      // One key object is reused across iterations; its caseID is overwritten before each
      // participant read.
      caseHeaderKey.caseID = benefitKey.benefit_id;
      // Compares the logged-in concern role with the case's participant role. Only when they match
      // is the benefit's next payment read at all.
      if (loggedInConcernRole.getID() == caseHeaderObj.readParticipantRoleID(caseHeaderKey).concernRoleID) {
        DOMBenefitID domBenefitID = new DOMBenefitID();
        domBenefitID.benefit_id = benefitKey.benefit_id;
        UANextPaymentDetails nextPayment = getBenefitNextPaymentDetails(domBenefitID);
        // Only benefits whose next due date equals the search date are returned. A benefit with
        // nothing scheduled keeps whatever dueDate UANextPaymentDetails starts with, and matches
        // only if the search date equals that value.
        if (nextPayment.dueDate.equals(nextPaymentSearchKey.dueDate)) {
          nextPaymentList.data.addRef(nextPayment);
        }
      }
    }    
    return nextPaymentList;
  }
  
  /**
   * Represents methods for processing next payment details of a benefit.
   * 
   */
  protected UANextPaymentDetails getBenefitNextPaymentDetails(DOMBenefitID domBenefitID) throws AppException, InformationalException {
    
    // Works like getBenefitNextPaymentSummaryDetails but returns the fuller details. Besides name,
    // reference, status, amount and due date, it lists component payments with their adjustment
    // amounts and the deductions, then sets the adjusted flag.
    UANextPaymentDetails nextPayment = new UANextPaymentDetails();
    
    ProductDelivery productDeliveryObj = norvora.core.fact.ProductDeliveryFactory.newInstance();
    
    ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();
    
    NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    
    productDeliveryKey.caseID = domBenefitID.benefit_id;
    ProductIDDetails productIDDetails = productDeliveryObj.readProductID(notFoundIndicator, productDeliveryKey);
    
    
    ProductKeyStruct productKeyStruct = new ProductKeyStruct();
    productKeyStruct.productID = productIDDetails.productID;
    
    norvora.core.intf.CaseHeader caseHeaderObj = norvora.core.fact.CaseHeaderFactory.newInstance();
    
    CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = domBenefitID.benefit_id;
    CaseHeaderDtls caseHeaderDtls = caseHeaderObj.read(caseHeaderKey);
    
    nextPayment.benefit_id = domBenefitID.benefit_id;
    // The benefit name is resolved through the PRODUCTTYPE code table, as in the summary method.
    nextPayment.benefitName = CodeTable.getOneItem(PRODUCTTYPE.TABLENAME, productDeliveryObj.readProductType(productDeliveryKey).productType);
    nextPayment.reference = caseHeaderDtls.caseReference;
    nextPayment.benefitStatus = caseHeaderDtls.statusCode;
    
    DOMPaymentGQL domPaymentGQL = DOMPaymentGQLFactory.newInstance();
    
    DOMNextPayment domNextPayment = domPaymentGQL.readNextPaymentByBenefitID(domBenefitID);
    // The key's ID is set only inside the branch where isAdjusted needs it. Outside that branch
    // the key is never used.
    UABenefitKey benefitKey = new UABenefitKey();
    
    if (domNextPayment != null) {
      // A null next payment or a zero due date leaves amount, due date, components, deductions and
      // the adjusted flag unset.
      if (!domNextPayment.due_date.equals(Date.kZeroDate)) {
        nextPayment.amount = domNextPayment.total_payment;
        nextPayment.dueDate = domNextPayment.due_date;
        
        benefitKey.benefit_id = domBenefitID.benefit_id;
        
        // Each component triggers its own last-payment query inside getAdjustedAmount, so the cost
        // grows with the number of components.
        nextPayment.componentPayments.addAll(getComponentNextPayments(domBenefitID, domNextPayment.next_payments));
        nextPayment.deductions.addAll(getNextPaymentDeductons(domNextPayment.deductions));
        
        nextPayment.isAdjusted = isAdjusted(benefitKey, domNextPayment);
      }
    }
    return nextPayment;
  }
  
  // Copies each domain deduction into a UA deduction, one-to-one and in the same order. An empty
  // input gives an empty list. paymentCorrectionId is carried through, so a non-zero value shows
  // the deduction is tied to a payment correction, the same test isAdjusted applies.
  protected List<UADeductionDetails> getNextPaymentDeductons(ArrayList<DOMDeduction> deductions) {
    List<UADeductionDetails> deductionList = new ArrayList<>(deductions.size());
    for (DOMDeduction deduction: deductions) {
      UADeductionDetails deductionDetails = new UADeductionDetails();
      deductionDetails.amount = deduction.amount;
      deductionDetails.type = deduction.type;
      deductionDetails.name = deduction.name;
      deductionDetails.thirdPartyName = deduction.third_party_name;
      deductionDetails.paymentCorrectionId = deduction.payment_correction_id;
      
      deductionList.add(deductionDetails);
    }
    return deductionList;
  }
  
  // Maps each component of the next payment and fills its adjustmentAmount by comparing against
  // the matching component of the earliest-dated last-payment instruction; see getAdjustedAmount.
  // Output order follows the input, and an empty input gives an empty list.
  protected List<UAComponentNextPaymentDetails> getComponentNextPayments(
      DOMBenefitID domBenefitID,
      ArrayList<DOMNextPaymentDtls> componentPayments) throws AppException, InformationalException {
    List<UAComponentNextPaymentDetails> componentPaymentList = new ArrayList<>(componentPayments.size());
    for (DOMNextPaymentDtls payment: componentPayments) {
      UAComponentNextPaymentDetails componentPaymentDtls = new UAComponentNextPaymentDetails();
      
      componentPaymentDtls.amount = payment.amount;
      componentPaymentDtls.type = payment.type;
      componentPaymentDtls.coverStartDate = payment.period.start_date;
      componentPaymentDtls.coverEndDate = payment.period.end_date;
      componentPaymentDtls.componentName = payment.component_name;
      componentPaymentDtls.deliveryMethodType = payment.delivery_method;
      componentPaymentDtls.dueDate = payment.due_date;
      componentPaymentDtls.adjustmentAmount = getAdjustedAmount(domBenefitID, payment);
      
      componentPaymentList.add(componentPaymentDtls);
    }
    return componentPaymentList;
  }
  
  // Maps domain instructions to UA instruction details one-to-one, copying totals, dates and
  // status. Each instruction's line items are nested through getPaymentILIs.
  protected List<UAInstructionDetails> getPaymentInstructions(
      DOMBenefitID domBenefitID,
      ArrayList<DOMInstruction> instructions) throws AppException, InformationalException {
    List<UAInstructionDetails> instructionList = new ArrayList<>(instructions.size());
    for (DOMInstruction instruction: instructions) {
      UAInstructionDetails instructionDetails = new UAInstructionDetails();
      
      instructionDetails.amount = instruction.total_amount;
      instructionDetails.creditAmount = instruction.credit_total_amount;
      instructionDetails.debitAmount = instruction.debit_total_amount;
      instructionDetails.id = instruction.id;
      instructionDetails.deliveryMethodType = instruction.delivery_method;
      instructionDetails.paymentDate = instruction.payment_date;
      instructionDetails.status = instruction.status;
      // The nested line-item mapping issues one last-payment query per line item through
      // getAdjustedAmount.
      instructionDetails.ilis.addAll(getPaymentILIs(domBenefitID, instruction.ilis));
      
      instructionList.add(instructionDetails);
    }
    return instructionList;
  }
  
  // Maps domain line items to UA line items one-to-one, keeping order. Each line item's adjustment
  // is computed against the matching component of the earliest-dated last-payment instruction.
  protected List<UAInstructionLineItemDetails> getPaymentILIs(DOMBenefitID domBenefitID,
      ArrayList<DOMInstructionLineItem> ilis) throws AppException, InformationalException {
    List<UAInstructionLineItemDetails> iliList = new ArrayList<>(ilis.size());
    for(DOMInstructionLineItem ili: ilis) {
      UAInstructionLineItemDetails iliDetails = new UAInstructionLineItemDetails();
      
      iliDetails.creditAmount = ili.credit_amount;
      iliDetails.debitAmount = ili.debit_amount;
      iliDetails.id = ili.id;
      iliDetails.paymentCorrectionId = ili.payment_correction_id;
      iliDetails.componentName = ili.component_name;
      iliDetails.thirdPartyName = ili.third_party_name;
      iliDetails.coverStartDate = ili.period.start_date;
      iliDetails.coverEndDate = ili.period.end_date;
      iliDetails.type = ili.type;
      iliDetails.status = ili.status;
      iliDetails.adjustmentAmount = getAdjustedAmount(domBenefitID, ili);
      
      iliList.add(iliDetails);
    }
    
    return iliList;
  }
  
  // Returns this line item's credit amount minus the credit amount of the same-named component in
  // the first instruction after the last-payment instructions are sorted by payment date. For
  // example, credit 50 against a matched credit of 40 gives 10. No instructions, or no line item
  // with a matching component name, gives zero. Only the first match is used.
  protected Money getAdjustedAmount(DOMBenefitID domBenefitID, DOMInstructionLineItem iliDetails) throws AppException, InformationalException {
    // get previous benefit payment details
    Money adjustedAmount = Money.kZeroMoney;
    DOMPaymentGQL domPaymentGQL = DOMPaymentGQLFactory.newInstance();
    
    DOMBenefitIDAndLastPaymentInd domBenefitIDAndLastPaymentInd = new DOMBenefitIDAndLastPaymentInd();
    domBenefitIDAndLastPaymentInd.benefit_id = domBenefitID.benefit_id;
    domBenefitIDAndLastPaymentInd.last_payment_ind = true;
    
    DOMInstructionList prevInstructions = domPaymentGQL.listPaymentsByBenefitIDAndLastPaymentInd(domBenefitIDAndLastPaymentInd);
    
    // Sorts the returned list in place, ascending by payment_date, so index 0 holds the
    // instruction with the earliest date.
    Collections.sort((List<DOMInstruction>)prevInstructions.instructions, new DOMInstructionComparator());
    
    DOMInstruction lastInstruction = null;
    if (!prevInstructions.instructions.isEmpty()) {
      lastInstruction = (DOMInstruction)prevInstructions.instructions.get(0);
      for (DOMInstructionLineItem ili: lastInstruction.ilis) {
        if (ili.component_name.equals(iliDetails.component_name)) {
          // The new Money is built from the difference of the two raw values. A negative result
          // means the current credit is lower than the matched one.
          adjustedAmount = new Money(iliDetails.credit_amount.getValue() - ili.credit_amount.getValue());
          break;
        }
      }
    }
    return adjustedAmount;
  }
  
  // Same lookup as the line-item overload, but it subtracts the matched credit amount from this
  // component payment's amount. For example, amount 75 against a matched credit of 60 gives 15. An
  // empty instruction list or no matching component name gives zero.
  protected Money getAdjustedAmount(DOMBenefitID domBenefitID, DOMNextPaymentDtls paymentDetails) throws AppException, InformationalException {
    // get previous benefit payment details
    Money adjustedAmount = Money.kZeroMoney;
    DOMPaymentGQL domPaymentGQL = DOMPaymentGQLFactory.newInstance();
    
    DOMBenefitIDAndLastPaymentInd domBenefitIDAndLastPaymentInd = new DOMBenefitIDAndLastPaymentInd();
    domBenefitIDAndLastPaymentInd.benefit_id = domBenefitID.benefit_id;
    domBenefitIDAndLastPaymentInd.last_payment_ind = true;
    
    DOMInstructionList prevInstructions = domPaymentGQL.listPaymentsByBenefitIDAndLastPaymentInd(domBenefitIDAndLastPaymentInd);
    
    // Sorts ascending by payment_date in place, so the element taken next is the earliest-dated
    // instruction in the list.
    Collections.sort((List<DOMInstruction>)prevInstructions.instructions, new DOMInstructionComparator());
    
    DOMInstruction lastInstruction = null;
    if (!prevInstructions.instructions.isEmpty()) {
      lastInstruction = (DOMInstruction)prevInstructions.instructions.get(0);
      for (DOMInstructionLineItem ili: lastInstruction.ilis) {
        if (ili.component_name.equals(paymentDetails.component_name)) {
          adjustedAmount = new Money(paymentDetails.amount.getValue() - ili.credit_amount.getValue());
          break;
        }
      }
    }
    return adjustedAmount;
  }
  
  // Orders instructions by payment_date ascending. Both getAdjustedAmount overloads sort with it
  // before taking element 0.
  protected static class DOMInstructionComparator implements Comparator<DOMInstruction> {

    @Override
    public int compare(DOMInstruction o1, DOMInstruction o2) {
      return o1.payment_date.compareTo(o2.payment_date);
    }
  }
  
  // Looks up the deduction name code for a financial component and turns it into display text
  // through the DEDUCTIONNAME code table. Only RecordNotFoundException is caught; any other
  // failure of the read propagates to the caller.
  protected String getDeductionName(long financialCompID) throws AppException, InformationalException {
    String paymentDeductionName = "";
    CaseDeductionItemFinCompID caseDeductionItemFinCompID = new CaseDeductionItemFinCompID();
    caseDeductionItemFinCompID.financialCompID = financialCompID;
    
    CaseDeductionItem caseDeductionItemObj = CaseDeductionItemFactory.newInstance();
    DeductionName deductionName = null;
    try {
      deductionName = caseDeductionItemObj.readNameByFinancialCompID(caseDeductionItemFinCompID);
    } catch (RecordNotFoundException rnfe) {
      // no deduction found - this method will return an empty name
    }
    // deductionName stays null only when the read threw RecordNotFoundException. In that case the
    // code-table lookup is skipped and the initial value is returned.
    if (null != deductionName) {
      paymentDeductionName = CodeTable.getOneItem(DEDUCTIONNAME.TABLENAME, deductionName.deductionName);
    }
    
    return paymentDeductionName;
  }
}
