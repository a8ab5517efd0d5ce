/*
 * Runs the citizen account REST facades against a seeded database. For each call it checks two
 * things: the data returned for records of account j12amy (concern role 12201), and the catalog
 * error raised for the matching records of j12bob (12202) or for IDs that do not exist. Two
 * @BeforeAll methods seed shared rows once for the whole class. Each test inserts the rows it
 * needs, calls the facades and asserts on their results or on later queries. After each test the
 * open transaction is rolled back and the three contact-information flags are cleared.
 */
package norvora.citizenworkspace.rest.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import norvora.Db;
import norvora.citizenaccount.facade.struct.CaseParticipantEvdUploadKey;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceFactory;
import norvora.citizenworkspace.facade.intf.CitizenWorkspace;
import norvora.citizenworkspace.facade.struct.FinishAppeal;
import norvora.citizenworkspace.facade.struct.SetupAppealDetails;
import norvora.citizenworkspace.facade.struct.SetupAppealResult;
import norvora.citizenworkspace.rest.facade.fact.CaseProgramsProductDeliveriesAPIFactory;
import norvora.citizenworkspace.rest.facade.fact.CaseworkerVerificationTaskManagerAPIFactory;
import norvora.citizenworkspace.rest.facade.fact.CitizenAccountAPIFactory;
import norvora.citizenworkspace.rest.facade.fact.CitizenFormsAPIFactory;
import norvora.citizenworkspace.rest.facade.fact.IntegratedCaseAPIFactory;
import norvora.citizenworkspace.rest.facade.struct.CaseId;
import norvora.citizenworkspace.rest.facade.struct.SPMCaseInfo;
import norvora.citizenworkspace.rest.facade.struct.SPMVerification;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationFileLinkCreation;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationFileLinkDeletion;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationID;
import norvora.citizenworkspace.rest.facade.struct.UAAppealFormKey;
import norvora.citizenworkspace.rest.facade.struct.UAAttachmentKey;
import norvora.citizenworkspace.rest.facade.struct.UABenefitKey;
import norvora.citizenworkspace.rest.facade.struct.UACommunicationKey;
import norvora.citizenworkspace.rest.facade.struct.UAContactDetailsKey;
import norvora.citizenworkspace.rest.facade.struct.UAFormPageKey;
import norvora.citizenworkspace.rest.facade.struct.UANextPaymentSearchKey;
import norvora.citizenworkspace.rest.facade.struct.UAPayment;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentReadKey;
import norvora.citizenworkspace.rest.message.RESTAPIERRORMESSAGES;
import norvora.core.impl.EnvVars;
import norvora.ieg.rest.facade.fact.IEGEngineAPIFactory;
import norvora.ieg.rest.facade.struct.IEGMoveRequest;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.message.CatEntry;
import norvora.util.resources.Configuration;
import norvora.util.type.Date;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The citizen account's REST APIs for a linked citizen (Amy 12201; Bob 12202 is another person). */
class CitizenAccountApiJobsTest {

  /**
   * Seeds two parallel citizens. Amy's data is integrated case 12210 with product deliveries 12211
   * and 12213, plus case 12212. Bob's data is integrated case 12220 with delivery 12221. Account
   * j12amy also has a CaseParticipantRole on Bob's delivery 12221 with type CPRT2, which the
   * member-case flag in caseworkerContacts depends on. Every case is owned through OrgObjectLink
   * 12201 by j12cw4, and j12cw4's Users row points at EmailAddress 12201. That chain supplies the
   * contact names and e-mails asserted later.
   */
  @BeforeAll
  static void citizens() throws Exception {
    Db.link("j12amy", 12201);
    Db.link("j12bob", 12202);
    Db.sql("INSERT INTO ExternalUser (userName, type, firstname, surname) VALUES ('j12amy', 'EUT2', 'Amy', 'Berg'),"
        + " ('j12bob', 'EUT2', 'Bob', 'Dahl')",
      "INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (12201, 'j12amy'),"
        + " (12202, 'j12bob')",
      "INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType) VALUES (12201, 'Amy Berg', 'RL1'),"
        + " (12202, 'Bob Dahl', 'RL1')",
      "INSERT INTO Person (concernRoleID, gender) VALUES (12201, 'GEN1'), (12202, 'GEN2')",
      "INSERT INTO Users (userName, fullName, emailAddressID) VALUES ('j12amy', 'Amy Berg', 0), ('j12cw4', 'Dan Agent',"
        + " 12201)",
      "INSERT INTO EmailAddress (emailAddressID, emailAddress, statusCode) VALUES (12201, 'dan@agency.org', 'RST1')",
      "INSERT INTO Product (productID, name, typeCode, showInCitizenWorkspaceInd) VALUES (12201, 'Cash', 'PRT1', TRUE),"
        + " (12202, 'Food', 'PRT2', FALSE)",
      "INSERT INTO AdminIntegratedCase (adminIntegratedCaseID, name, showInCitizenWorkspaceInd) VALUES (12201,"
        + " 'Hidden', FALSE)",
      "INSERT INTO OrgObjectLink (orgObjectLinkID, orgObjectType, userName) VALUES (12201, 'OOT1', 'j12cw4')",
      "INSERT INTO CaseHeader (caseID, caseReference, caseTypeCode, statusCode, concernRoleID, integratedCaseID,"
        + " adminConfigurationID, ownerOrgObjectLinkID) VALUES (12210, 'IC-12210', 'CT2', 'CS1', 12201, 0, 12201, 12201),"
        + " (12211, 'PD-12211', 'CT1', 'CS2', 12201, 12210, 12201, 12201), (12213, 'PD-12213', 'CT1', 'CS2', 12201,"
        + " 12210, 12202, 12201), (12212, 'AC-12212', 'CT4', 'CS1', 12201, 0, 0, 12201), (12220, 'IC-12220', 'CT2',"
        + " 'CS1', 12202, 0, 12201, 12201), (12221, 'PD-12221', 'CT1', 'CS2', 12202, 12220, 12201, 12201)",
      "INSERT INTO ProductDelivery (caseID, productID, productType) VALUES (12211, 12201, 'PRT1'), (12213, 12202,"
        + " 'PRT2'), (12221, 12201, 'PRT1')",
      "INSERT INTO CaseParticipantRole (caseParticipantRoleID, caseID, participantRoleID, typeCode, recordStatus)"
        + " VALUES (12201, 12211, 12201, 'CPRT1', 'RST1'), (12202, 12221, 12201, 'CPRT2', 'RST1')");
  }

  @BeforeEach
  void amy() {
    Db.user("j12amy");
  }

  @AfterEach
  void cleanUp() {
    // Undoes whatever the test left uncommitted in the current transaction.
    Database.rollback();
    // Clears the three flags that caseworkerContacts sets, so its first assertion, an empty list,
    // holds whichever test ran before it.
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CASEWORKER_DETAILS, null);
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_MEMBER_CASES, null);
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_EMAIL_ADDRESS, null);
  }

  /**
   * Passes only if the call throws AppException and that exception's catalog entry equals
   * expected. Any other exception type, or a normal return, fails the test.
   */
  private static void assertError(CatEntry expected, Executable call) {
    assertEquals(expected, assertThrows(AppException.class, call).getCatEntry());
  }

  @Test
  void payments() throws Exception {
    // The Organisation row is inserted only when that table is empty, so a row already present is
    // kept. Each payment table gets one row for Amy (12201) and one for Bob (12202). Only Amy's
    // instruction has a line item, which ties it to her case 12211. Both financial components fall
    // due ten days from today, so searchNextPayments can match them by date.
    Db.sql("INSERT INTO Organisation (organisationID, name) SELECT 12200, 'J12 County' WHERE NOT EXISTS (SELECT 1"
        + " FROM Organisation)",
      "INSERT INTO PaymentInstrument (pmtInstrumentID, concernRoleID, amount, effectiveDate, deliveryMethodType,"
        + " reconcilStatusCode, currencyTypeCode, addressID) VALUES (12201, 12201, 100, DATE '2024-02-01', 'MOD1', 'PRS1',"
        + " 'USD', 12201), (12202, 12202, 60, DATE '2024-02-01', 'MOD1', 'PRS1', 'USD', 12201)",
      "INSERT INTO Address (addressID, addressData) VALUES (12201, 'ADD1=1 Main St')",
      "INSERT INTO FinancialInstruction (finInstructionID, concernRoleID, amount, statusCode, deliveryMethodType)"
        + " VALUES (12201, 12201, 100, 'FIS1', 'MOD1'), (12202, 12202, 60, 'FIS1', 'MOD1')",
      "INSERT INTO PaymentInstruction (pmtInstructionID, finInstructionID, pmtInstrumentID) VALUES (12201, 12201,"
        + " 12201), (12202, 12202, 12202)",
      "INSERT INTO InstructionLineItem (instructLineItemID, finInstructionID, caseID, amount, creditDebitType,"
        + " instructionLineItemType) VALUES (12201, 12201, 12211, 100, 'CD1', 'ILT1')",
      "INSERT INTO ExternalPayment (externalPaymentID, citizenWorkspaceAccountID, agency, amount, paymentMethod,"
        + " effectiveDate) VALUES (12201, 12201, 'Water Board', 35.5, 'MOD2', DATE '2024-03-10')",
      "INSERT INTO FinancialComponent (financialCompID, caseID, amount, dueDate, typeCode, componentName) VALUES"
        + " (12201, 12211, 120, DATEADD('DAY', 10, CURRENT_DATE), 'ILT1', 'Basic'), (12202, 12221, 60,"
        + " DATEADD('DAY', 10, CURRENT_DATE), 'ILT1', 'Basic')");
    PaymentAPI api = new PaymentAPI();
    List<String> listed = new ArrayList<>();
    // Builds one string per payment: the ID, then "E" if the payment is external, then the amount.
    // For example, the Water Board row becomes "12201E 35.5".
    for (UAPayment p : api.listPayments().data) {
      listed.add(p.payment_id + (p.external ? "E " : " ") + p.amount.getValue());
    }
    // Bob's instrument 12202 must not be listed. The external payment and the internal one share
    // ID 12201 and differ only by the E suffix. The list is not sorted, so this also fixes the
    // order the API returns them in.
    assertEquals(List.of("12201E 35.5", "12201 100.0"), listed);
    UAPaymentReadKey key = new UAPaymentReadKey();
    // A payment ID carrying the E suffix is read as an external payment, not as instrument 12201.
    key.payment_id = "12201E";
    UAPayment external = api.readPayment(key);
    assertTrue(external.external && external.amount.getValue() == 35.5);
    key.payment_id = "12202";
    // Instrument 12202 exists but belongs to Bob, so the read reports it as not found.
    assertError(RESTAPIERRORMESSAGES.HTTP_404_ERROR_PAYMENT_RECORD_NOT_FOUND, () -> api.readPayment(key));
    // The summary's first entry carries the 120 from Amy's component on 12211, not Bob's 60.
    assertEquals(120.0, api.listUserNextPaymentSummary().data.get(0).amount.getValue());
    UANextPaymentSearchKey search = new UANextPaymentSearchKey();
    search.dueDate = Date.getCurrentDate().addDays(10);
    // Asks for both 12211 and Bob's 12221. The call must return just 12211 and must not fail
    // because of the other ID.
    for (long benefit : new long[] {12211, 12221}) {
      UABenefitKey b = new UABenefitKey();
      b.benefit_id = benefit;
      search.benefitIds.add(b);
    }
    var next = api.searchNextPayments(search).data;
    // List.of boxes benefit_id, so the comparison uses Long equality against 12211L.
    assertEquals(List.of(12211L), List.of(next.get(0).benefit_id));
    assertEquals(1, next.size());
  }

  @Test
  void communications() throws Exception {
    // Each communication has its own attachment, one for Amy and one for Bob. Both list j12cw4 as
    // userName.
    Db.sql("INSERT INTO Attachment (attachmentID, attachmentName, attachmentContents) VALUES (12201, 'letter.txt',"
        + " X'4869'), (12202, 'bob.txt', X'4869')",
      "INSERT INTO ConcernRoleCommunication (communicationID, concernRoleID, correspondentConcernRoleID, subjectText,"
        + " communicationDate, attachmentID, userName) VALUES (12201, 12201, 12201, 'Award', DATE '2024-03-01', 12201,"
        + " 'j12cw4'), (12202, 12202, 12202, 'Bob', DATE '2024-03-02', 12202, 'j12cw4')");
    UACommunicationAPI api = new UACommunicationAPI();
    // The stored userName is j12cw4, but the list returns the Users fullName for it.
    assertEquals("Dan Agent", api.listCommunications().data.get(0).userName);
    UACommunicationKey key = new UACommunicationKey();
    key.communication_id = 12201;
    // Marking changes stored state, and the read that follows checks it. The @AfterEach rollback
    // then undoes it.
    api.markCommunicationToSendByPost(key);
    assertTrue(api.getCommunication(key).markedSendByPostInd);
    UAAttachmentKey attachment = new UAAttachmentKey();
    attachment.communication_id = 12201;
    attachment.attachment_id = 12201;
    assertEquals("letter.txt", api.getAttachment(attachment).fileName);
    // Attachment 12202 exists but hangs off Bob's communication. Pairing it with Amy's
    // communication 12201 is therefore reported as a missing communication, not a missing
    // attachment.
    attachment.attachment_id = 12202;
    assertError(RESTAPIERRORMESSAGES.HTTP_404_COMMUNICATION_NOT_FOUND, () -> api.getAttachment(attachment));
    key.communication_id = 12202;
    // Reading Bob's communication directly must fail, but only the exception type is checked here.
    assertThrows(AppException.class, () -> api.getCommunication(key));
    key.communication_id = 12299;
    assertError(RESTAPIERRORMESSAGES.HTTP_404_COMMUNICATION_NOT_FOUND, () -> api.getCommunication(key));
    assertError(RESTAPIERRORMESSAGES.HTTP_404_COMMUNICATION_NOT_FOUND, () -> api.markCommunicationToSendByPost(key));
    // The communication ID is still 12201, so this time the attachment lookup fails and yields the
    // attachment-specific 404.
    attachment.attachment_id = 12299;
    assertError(RESTAPIERRORMESSAGES.HTTP_404_ATTACHMENT_NOT_FOUND, () -> api.getAttachment(attachment));
  }

  @Test
  void activityContact() throws Exception {
    // Two activities of type CAT2 with the same agency contact, j12cw4, one for each citizen.
    Db.sql("INSERT INTO CitizenActivity (citizenActivityID, type, name, startDate, agencyContactUserName, concernRoleID)"
      + " VALUES (12201, 'CAT2', 'Food', DATE '2024-03-01', 'j12cw4', 12201), (12202, 'CAT2', 'Bob', DATE"
      + " '2024-03-01', 'j12cw4', 12202)");
    UAContactDetailsKey key = new UAContactDetailsKey();
    key.activity_id = 12201;
    key.activity_type = "CAT2";
    var contact = new UAContactAPI().getContactDetails(key);
    // The name and e-mail come from j12cw4's Users row and its linked EmailAddress row.
    assertEquals(List.of("Dan Agent", "dan@agency.org"), List.of(contact.fullName, contact.email));
    key.activity_id = 12202;
    assertError(RESTAPIERRORMESSAGES.HTTP_401_CONTACT_DETAILS_NOT_AUTHORISED,
      () -> new UAContactAPI().getContactDetails(key));
    // The activity is still Bob's 12202. The unknown type still yields 404 rather than the 401
    // above, so a bad type is reported before ownership.
    key.activity_type = "CAT9";
    assertError(RESTAPIERRORMESSAGES.HTTP_404_CONTACT_DETAILS_NOT_FOUND, () -> new UAContactAPI().getContactDetails(key));
  }

  @Test
  void caseworkerContacts() throws Exception {
    var api = CitizenAccountAPIFactory.newInstance();
    // With the flags unset the list is empty, even though j12cw4 owns all of Amy's cases.
    assertTrue(api.listCaseWorkerContactInformationDetails().data.isEmpty());
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CASEWORKER_DETAILS, "true");
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_EMAIL_ADDRESS, "true");
    // The result comes out sorted, so the API's order does not matter. IC-12210 is missing because
    // its admin configuration is marked hidden. PD-12213 is missing because its product, 12202, is
    // marked hidden.
    assertEquals(List.of("AC-12212 Dan Agent dan@agency.org", "PD-12211 Dan Agent dan@agency.org"), caseworkers());
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_MEMBER_CASES, "true");
    // With member cases switched on, Bob's PD-12221 appears through Amy's CPRT2 role, and AC-12212
    // is no longer listed.
    assertEquals(List.of("PD-12211 Dan Agent dan@agency.org", "PD-12221 Dan Agent dan@agency.org"), caseworkers());
  }

  /** Case reference, caseworker and e-mail of each listed case, sorted. */
  private static List<String> caseworkers() throws Exception {
    List<String> result = new ArrayList<>();
    for (var c : CitizenAccountAPIFactory.newInstance().listCaseWorkerContactInformationDetails().data) {
      // Only the first e-mail of each contact is read, so the test expects at least one per listed
      // case.
      result.add(c.caseReference + " " + c.fullName + " " + c.emailAddresses.get(0).email);
    }
    // A null comparator sorts by natural String order, which starts with the case reference.
    result.sort(null);
    return result;
  }

  @Test
  void cases() throws Exception {
    // Links application case 12212 to program type "Cash Help" through
    // IntakeProgramApplicationCase, which gives getCaseInformationByCaseId a program to report.
    Db.sql("INSERT INTO ApplicationCase (applicationCaseID, status) VALUES (12212, 'ACS1')",
      "INSERT INTO ProgramType (programTypeID, name, recordStatus) VALUES (12201, 'Cash Help', 'RST1')",
      "INSERT INTO IntakeProgramApplication (intakeProgramApplicationID, intakeApplicationID, programTypeID, status)"
        + " VALUES (12201, 0, 12201, 'IPAS1')",
      "INSERT INTO IntakeProgramApplicationCase (intakeProgramApplicationID, caseID) VALUES (12201, 12212)");
    var ics = IntegratedCaseAPIFactory.newInstance().listIntegratedCases().data;
    // Integrated case 12210 is listed with both deliveries, 12211 and 12213, even though 12213's
    // product is hidden in the contact list. The type texts are not the Product names inserted
    // above.
    assertEquals(List.of(12210L, "Cash assistance", "Food assistance"), List.of(ics.get(0).caseId,
      ics.get(0).productDeliveryCases.get(0).type, ics.get(0).productDeliveryCases.get(1).type));
    var api = CaseProgramsProductDeliveriesAPIFactory.newInstance();
    CaseId key = new CaseId();
    key.caseId = 12212;
    assertEquals("Cash Help", api.getCaseInformationByCaseId(key).data.get(0).programs.get(0).type);
    key.caseId = 12220;
    // Bob's integrated case is refused with 403, not treated as missing.
    assertError(RESTAPIERRORMESSAGES.HTTP_403_CASE_ACCESS_NOT_AUTHORISED, () -> api.getCaseInformationByCaseId(key));
    key.caseId = 12211;
    // Amy's own delivery 12211 has no program application, so the result is an empty list rather
    // than an error.
    assertTrue(api.getCaseInformationByCaseId(key).data.isEmpty());
  }

  @Test
  void appeal() throws Exception {
    assertTrue(new UAUserAPI().getUserInformation().permissions.canAppeal);
    // The returned form ID doubles as the IEG execution ID: it is used for the page request and to
    // find the OnlineAppealRequest row.
    long form = new UAAppealAPI().startAppealForm().formId;
    var forms = CitizenFormsAPIFactory.newInstance();
    UAFormPageKey page = new UAFormPageKey();
    page.executionId = form;
    page.action = "edit";
    page.recordId = "0";
    assertTrue(forms.getPage(page).jsonPage.contains("\"title\":\"Who is appealing\""));
    // Answers the first page with Amy as the primary appellant. The exit check below then expects
    // primaryAppellant 12201.
    forms.submitPageAnswers(Db.answers(form, "next", "isPrimaryAppellantInd", "true"));
    UAAppealFormKey exit = new UAAppealFormKey();
    exit.execution_id = form;
    new UAAppealAPI().exitAppealForm(exit);
    assertEquals(List.of("OARS3", 12201L), List.of(Db.value("SELECT status FROM OnlineAppealRequest WHERE"
      + " iegExecutionID = ?", form), Db.value("SELECT primaryAppellant FROM OnlineAppealRequest WHERE"
      + " iegExecutionID = ?", form)));
    // The trailing space in the LIKE pattern stops a request ID matching a longer one. For
    // example, ID 12 would otherwise also match "onlineAppealRequestID=123". Exactly one process
    // must be started for this request.
    assertEquals(1L, Db.value("SELECT COUNT(*) FROM WorkflowProcess WHERE processName = 'ProcessOnlineAppealRequest'"
      + " AND data LIKE ?", "%onlineAppealRequestID=" + Db.value("SELECT onlineAppealRequestID FROM"
      + " OnlineAppealRequest WHERE iegExecutionID = ?", form) + " %"));
    Db.user("j12bob");
    // The same call made after Db.user("j12bob") must report that appealing is not allowed.
    assertFalse(new UAUserAPI().getUserInformation().permissions.canAppeal);
  }

  @Test
  void appealThroughThePagePlayer() throws Exception {
    // Drives the same appeal through the CitizenWorkspace facade and IEG engine API instead of the
    // REST forms facade.
    CitizenWorkspace cw = CitizenWorkspaceFactory.newInstance();
    SetupAppealResult setup = cw.setupAppeal(new SetupAppealDetails());
    IEGMoveRequest edit = new IEGMoveRequest();
    edit.executionId = setup.iegExecutionID;
    edit.action = "edit";
    IEGEngineAPIFactory.newInstance().move(edit);
    // An empty message list means the engine accepted the answer without validation messages.
    assertTrue(IEGEngineAPIFactory.newInstance()
      .submitAnswers(Db.answers(setup.iegExecutionID, "next", "isPrimaryAppellantInd", "true")).messages.isEmpty());
    FinishAppeal finish = new FinishAppeal();
    finish.playerExecutionID = setup.playerID;
    // Finishing goes by the player ID from setup, not by the IEG execution ID.
    cw.finishAppeal(finish);
    // On this route the request row is expected to keep iegExecutionID 0 while reaching status
    // OARS3. It is found by its creator, 12201, rather than by execution ID.
    assertEquals(12201L, Db.value("SELECT primaryAppellant FROM OnlineAppealRequest WHERE createdBy = ? AND"
      + " iegExecutionID = 0 AND status = 'OARS3'", 12201));
  }

  /** Amy's wages and son on her case 12211, each to be verified (the son's waived); Bob's wages on 12221. */
  @BeforeAll
  static void verificationRecords() throws Exception {
    // JUnit does not promise an order between this method and citizens(). Three verifications are
    // seeded: 12201 for Amy's wages with a mandatory requirement, 12202 for her son with an
    // optional requirement and an active waiver, and 12203 for Bob's wages. Attachment 12211, the
    // payslip, is created by j12amy and carries classification VIN1, which matches verification
    // item 12201.
    Db.sql("INSERT INTO EvidenceDescriptor (evidenceDescriptorID, caseID, participantID, evidenceType, relatedID,"
        + " successionID, statusCode) VALUES (12211, 12211, 12201, 'CEV1', 12211, 12211, 'EDS1'), (12212, 12211, 12201,"
        + " 'CEV2', 12212, 12212, 'EDS1'), (12221, 12221, 12202, 'CEV1', 12221, 12221, 'EDS1')",
      "INSERT INTO Evidence (evidenceID, evidenceType, summary) VALUES (12211, 'CEV1', 'Wages'), (12212, 'CEV2',"
        + " 'Son'), (12221, 'CEV1', 'Bob')",
      "INSERT INTO VerificationCategory (verificationCategoryID, name) VALUES (12201, 'Income')",
      "INSERT INTO VerifiableDataItem (verifiableDataItemID, name, dataItem, evidenceType, verificationCategoryID)"
        + " VALUES (12201, 'Wages', 'amount', 'CEV1', 12201), (12202, 'Birth', 'dob', 'CEV2', 12201)",
      "INSERT INTO VerificationItem (verificationItemID, name, type) VALUES (12201, 'VIN1', 'Doc'), (12202, 'VIN3',"
        + " 'Doc')",
      "INSERT INTO VerificationItemUtilization (verificationItemUtilizationID, verificationItemID, verifiableDataItemID,"
        + " mandatory, recordStatus) VALUES (12201, 12201, 12201, TRUE, 'RST1'), (12202, 12202, 12202, TRUE, 'RST1')",
      "INSERT INTO VerificationRequirement (verificationRequirementID, verifiableDataItemID, mandatory) VALUES"
        + " (12201, 12201, TRUE), (12202, 12202, FALSE)",
      "INSERT INTO VDIEDLink (VDIEDLinkID, verifiableDataItemID, evidenceDescriptorID) VALUES (12201, 12201, 12211),"
        + " (12202, 12202, 12212), (12203, 12201, 12221)",
      "INSERT INTO Verification (verificationID, verificationRequirementID, VDIEDLinkID, verificationLinkedID,"
        + " verificationLinkedType, verificationStatus, recordStatus) VALUES (12201, 12201, 12201, 12211, '', 'VS1',"
        + " 'RST1'), (12202, 12202, 12202, 12211, '', 'VS1', 'RST1'), (12203, 12201, 12203, 12221, '', 'VS1', 'RST1')",
      "INSERT INTO VerificationWaiver (verificationWaiverID, verificationID, startDate, endDate, recordStatus) VALUES"
        + " (12201, 12202, NULL, DATE '2027-01-31', 'RST1')",
      "INSERT INTO Attachment (attachmentID, attachmentName, receiptDate, createdBy, documentClassification) VALUES"
        + " (12211, 'payslip.pdf', DATE '2026-12-01', 'j12amy', 'VIN1')");
  }

  private static SPMVerificationFileLinkCreation payslipFor(long verificationID) throws Exception {
    // A new object on each call lets a test change fileId or verificationId without affecting
    // other requests.
    SPMVerificationFileLinkCreation file = new SPMVerificationFileLinkCreation();
    file.fileId = 12211;
    file.verificationId = verificationID;
    return file;
  }

  @Test
  void verifications() throws Exception {
    SPMVerificationAPI api = new SPMVerificationAPI();
    SPMCaseInfo byCase = new SPMCaseInfo();
    byCase.caseId = 12211;
    List<SPMVerification> list = api.getVerifications(byCase).data;
    // The list is in verification order: 12201 first, with no waiver row, then 12202, whose waiver
    // carries the seeded end date.
    assertNull(list.get(0).waiver);
    assertEquals(Date.getDate("20270131"), list.get(1).waiver.endDate);
    byCase.caseId = 12221;
    // Bob's case 12221 is refused with 403, like the case lookup in cases().
    assertError(RESTAPIERRORMESSAGES.HTTP_403_CASE_ACCESS_NOT_AUTHORISED, () -> api.getVerifications(byCase));
    // caseId is still set, so sending both it and personId is rejected with this 400.
    byCase.personId = 12201;
    assertError(RESTAPIERRORMESSAGES.HTTP_400_CASEID_OR_PERSONID_REQUIRED, () -> api.getVerifications(byCase));
  }

  @Test
  void fileLinkedToAVerification() throws Exception {
    new SPMVerificationFileLinkAPI().createVerificationFileLink(payslipFor(12201));
    SPMVerificationID id = new SPMVerificationID();
    id.verificationId = 12201;
    // The newly created link shows up as the only provided file on verification 12201.
    assertEquals("payslip.pdf", new SPMVerificationAPI().readVerification(id).providedFiles.get(0).fileName);
    // Amy's own payslip still cannot be linked to Bob's verification 12203.
    assertError(RESTAPIERRORMESSAGES.HTTP_403_FORBIDDEN,
      () -> new SPMVerificationFileLinkAPI().createVerificationFileLink(payslipFor(12203)));
    // Bob's file may not be linked by Amy, nor Bob's link cancelled through Amy's verification
    Db.sqlUncommitted("INSERT INTO Attachment (attachmentID, attachmentName, createdBy) VALUES (12212, 'bob.pdf',"
      + " 'j12bob')");
    // Amy's verification with Bob's attachment 12212: the file's creator differs from the caller,
    // which is again a 403.
    SPMVerificationFileLinkCreation bobsFile = payslipFor(12201);
    bobsFile.fileId = 12212;
    assertError(RESTAPIERRORMESSAGES.HTTP_403_FORBIDDEN,
      () -> new SPMVerificationFileLinkAPI().createVerificationFileLink(bobsFile));
    Db.user("j12bob");
    // After Db.user("j12bob"), Bob links his own file to his own verification. This gives a real
    // link ID that does not belong to Amy's verification.
    bobsFile.verificationId = 12203;
    SPMVerificationFileLinkDeletion deletion = new SPMVerificationFileLinkDeletion();
    deletion.linkId = new SPMVerificationFileLinkAPI().createVerificationFileLink(bobsFile).linkId;
    Db.user("j12amy");
    // Sending Bob's link ID with Amy's verification ID is a mismatched pair, reported as IDs not
    // found.
    deletion.verificationId = 12201;
    assertError(RESTAPIERRORMESSAGES.HTTP_400_IDS_SPECIFIED_NOT_FOUND,
      () -> new SPMVerificationFileLinkAPI().deleteVerificationFileLink(deletion));
    // Only linkId is replaced; verificationId stays 12201. Amy's own link is then deleted and her
    // provided-file list becomes empty.
    deletion.linkId = new SPMVerificationAPI().readVerification(id).providedFiles.get(0).linkId;
    new SPMVerificationFileLinkAPI().deleteVerificationFileLink(deletion);
    assertTrue(new SPMVerificationAPI().readVerification(id).providedFiles.isEmpty());
  }

  @Test
  void caseworkerTaskOnUpload() throws Exception {
    // Links the payslip first, so one of case 12211's two verifications, 12201 and 12202, has a
    // file.
    new SPMVerificationFileLinkAPI().createVerificationFileLink(payslipFor(12201));
    CaseParticipantEvdUploadKey upload = new CaseParticipantEvdUploadKey();
    upload.caseID = 12211;
    upload.participantID = 12201;
    upload.verificationID = 12202;
    upload.isCaseEvidence = true;
    var tasks = CaseworkerVerificationTaskManagerAPIFactory.newInstance();
    // The call for 12202, the waived son's verification, runs before the one for 12201. The final
    // count requires that the two calls together leave only one task with the "1 of 2" text.
    tasks.createCaseworkerTaskOnUpload(upload);
    upload.verificationID = 12201;
    tasks.createCaseworkerTaskOnUpload(upload);
    // "1 of 2" counts verifications on PD-12211 that have files against all verifications on the
    // case. Exactly one matching workflow process must exist.
    assertEquals(1L, Db.value("SELECT COUNT(*) FROM WorkflowProcess WHERE data LIKE '%1 of 2 for evidence on case"
      + " PD-12211%'"));
  }
}
