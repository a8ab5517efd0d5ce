/*
 * Tests the citizen account facade against a seeded database, one area per test: home page,
 * payments, communications, activities, contact information, evidence and appeal requests. The
 * BeforeAll method seeds two citizens (concern roles 12101 and 12102), a third workspace account
 * given no concern role, a case owner and an integrated case with product deliveries. Each test
 * inserts its own rows, selects a user with Db.user and calls the facade. Most tests check the
 * returned structs and that a record of concern role 12102 is refused with AppException. After
 * every test, cleanUp clears validation messages, rolls the database back and sets four
 * configuration keys back to null.
 */
package norvora.citizenaccount.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import norvora.Db;
import norvora.citizenaccount.facade.fact.CitizenAccountFactory;
import norvora.citizenaccount.facade.intf.CitizenAccount;
import norvora.citizenaccount.facade.struct.CitizenActivityCommentDetails;
import norvora.citizenaccount.facade.struct.CitizenContactInformationDetails;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstrumentDetails;
import norvora.citizenaccount.facade.struct.ConcernRoleCommunicationKey;
import norvora.citizenaccount.facade.struct.OnlineAppealRequestKey;
import norvora.citizenaccount.facade.struct.ReadPaymentDetailsKey;
import norvora.citizenaccount.facade.struct.ReferralLetterKey;
import norvora.core.impl.EnvVars;
import norvora.core.struct.EvidenceTypeCaseIDKey;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The citizen account of a linked citizen (Ann 12101; Ben 12102 is another person). */
class CitizenAccountJobsTest {

  /**
   * JUnit 5 creates a new test instance for each test method by default, so every test gets its
   * own facade from the factory.
   */
  private final CitizenAccount account = CitizenAccountFactory.newInstance();

  @BeforeAll
  static void citizens() throws Exception {
    // Only two of the three seeded workspace accounts are passed to Db.link; the third, j12cal, is
    // the one homePage expects to be refused.
    Db.link("j12ann", 12101);
    Db.link("j12ben", 12102);
    // Only account 12101 has a previous login timestamp, and homePage checks first-logon false for
    // it and true for 12102, whose timestamp is NULL. Case 12111 belongs to 12101 under integrated
    // case 12110, and 12121 belongs to 12102. All three cases share admin configuration 12101 and
    // owner link 12101, which points at user j12cw3, so that user's full name is what the
    // communication, activity and contact tests expect. The Organisation row is added only while
    // that table is empty.
    Db.sql("INSERT INTO ExternalUser (userName, type, firstname, surname) VALUES ('j12ann', 'EUT2', 'Ann', 'Berg'),"
        + " ('j12ben', 'EUT2', 'Ben', 'Dahl'), ('j12cal', 'EUT2', 'Cal', 'Ek')",
      "INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username, previousSuccessLoginDateTime)"
        + " VALUES (12101, 'j12ann', TIMESTAMP '2024-03-01 09:30:00'), (12102, 'j12ben', NULL), (12103, 'j12cal', NULL)",
      "INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType) VALUES (12101, 'Ann Berg', 'RL1'),"
        + " (12102, 'Ben Dahl', 'RL1')",
      "INSERT INTO Person (concernRoleID, gender) VALUES (12101, 'GEN1'), (12102, 'GEN2')",
      "INSERT INTO Users (userName, fullName) VALUES ('j12cw3', 'Carol Worker')",
      "INSERT INTO Organisation (organisationID, name) SELECT 12100, 'J12 County' WHERE NOT EXISTS (SELECT 1 FROM"
        + " Organisation)",
      "INSERT INTO Product (productID, name, typeCode, showInCitizenWorkspaceInd) VALUES (12101, 'Cash', 'PRT1', TRUE)",
      "INSERT INTO CaseHeader (caseID, caseReference, caseTypeCode, statusCode, concernRoleID, integratedCaseID,"
        + " integratedCaseType, adminConfigurationID, ownerOrgObjectLinkID) VALUES (12110, 'IC-12110', 'CT2', 'CS1',"
        + " 12101, 0, 'PC1', 12101, 12101), (12111, 'PD-12111', 'CT1', 'CS2', 12101, 12110, '', 12101, 12101),"
        + " (12121, 'PD-12121', 'CT1', 'CS2', 12102, 0, '', 12101, 12101)",
      "INSERT INTO ProductDelivery (caseID, productID, productType) VALUES (12111, 12101, 'PRT1'), (12121, 12101, 'PRT1')",
      "INSERT INTO AdminIntegratedCase (adminIntegratedCaseID, name, showInCitizenWorkspaceInd) VALUES (12101,"
        + " 'Hidden', FALSE)",
      "INSERT INTO OrgObjectLink (orgObjectLinkID, orgObjectType, userName) VALUES (12101, 'OOT1', 'j12cw3')");
  }

  @AfterEach
  void cleanUp() {
    // Clears the validation messages, such as those left by the rejected over-long comment in
    // activities, before the next test runs.
    ValidationHelper.clear();
    Database.rollback();
    // Tests switch these keys on mid-test; setting them back to null here keeps a later test on
    // the values it starts from.
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_DISPLAY_CAMPAIGNS, null);
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CLIENT_DETAILS, null);
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CASEWORKER_DETAILS, null);
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_EMAIL_ADDRESS, null);
  }

  @Test
  void homePage() throws Exception {
    // SYSTEM_RANGE(1, 5) yields x = 1..5, giving IDs 12101..12105 and types PMT2001..PMT2005, each
    // added only if that type is absent. The advice item's title holds the placeholder
    // {concernRoleID}, which the campaign assertion expects to read as 12101.
    Db.sql("INSERT INTO ParticipantMessageConfig (participantMessageConfigID, messageType, enabled) SELECT"
        + " 12100 + x, 'PMT200' || x, TRUE FROM SYSTEM_RANGE(1, 5) WHERE NOT EXISTS (SELECT 1 FROM"
        + " ParticipantMessageConfig WHERE messageType = 'PMT200' || x)",
      "INSERT INTO SystemMessage (systemMessageID, title, message, visibility, effectiveDatetime, expiryDatetime)"
        + " VALUES (12101, 'J12 office closed', 'Friday', 'MV2', TIMESTAMP '2020-01-01 00:00:00', NULL)",
      "INSERT INTO AdviceContextConfiguration (adviceContextConfigurationID, name) VALUES (12101, 'Campaigns')",
      "INSERT INTO AdviceContextKey (adviceContextKeyID, name, adviceContextConfigurationID) VALUES (12101,"
        + " 'Citizen Campaigns', 12101)",
      "INSERT INTO AdviceItem (adviceItemID, adviceContextConfigurationID, title, text) VALUES (12101, 12101,"
        + " 'Flu shots for {concernRoleID}', 'Free')");
    // The finally block deletes the message configs, advice context key and system message even
    // when an assertion fails.
    try {
      Db.user("j12ann");
      // The home page comes back as one markup string, so each check is a substring test that
      // prints the whole string on failure.
      String home = account.readCitizenHomePageDetails().citizenAccountHomePageData;
      // The stored previous login timestamp is expected as a spelled-out sentence, and first-logon
      // is false because that timestamp is present.
      assertTrue(home.contains("<name>Ann Berg</name><last-logged-on>You last logged on Friday, March 1, 2024"
        + "</last-logged-on><first-logon>false</first-logon>"), home);
      // Campaigns are off by default, so no campaign element is expected while the system message
      // still shows.
      assertTrue(home.contains("<title>J12 office closed</title>") && !home.contains("<campaign>"), home);
      // With the key set to true, the campaign section is expected, with the placeholder in the
      // advice title replaced by 12101.
      Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_DISPLAY_CAMPAIGNS, "true");
      assertTrue(account.readCitizenHomePageDetails().citizenAccountHomePageData
        .contains("<campaign><advice-context name=\"Campaigns\"><advice><title>Flu shots for 12101</title>"));
      Db.user("j12ben");
      // Concern role 12102's workspace account has a NULL previous login, which is expected to
      // read as a first logon.
      assertTrue(account.readCitizenHomePageDetails().citizenAccountHomePageData
        .contains("<first-logon>true</first-logon>"));
      Db.user("j12cal");
      // j12cal has a workspace account but was never linked and has no ConcernRole row, so reading
      // the home page is expected to fail.
      assertThrows(AppException.class, account::readCitizenHomePageDetails);
    } finally {
      Db.sql("DELETE FROM ParticipantMessageConfig WHERE participantMessageConfigID BETWEEN 12100 AND 12199",
        "DELETE FROM AdviceContextKey WHERE adviceContextKeyID = 12101",
        "DELETE FROM SystemMessage WHERE systemMessageID = 12101");
    }
  }

  @Test
  void payments() throws Exception {
    // Instruments 12101 to 12103 belong to 12101 and 12104 to 12102. Instrument 12102 pays two
    // payment instructions (12102 and 12103), and 12103 carries reconciliation status PRS3.
    Db.sql("INSERT INTO PaymentInstrument (pmtInstrumentID, concernRoleID, amount, effectiveDate, deliveryMethodType,"
        + " reconcilStatusCode, currencyTypeCode, addressID, bankAccountID) VALUES (12101, 12101, 100, DATE"
        + " '2024-02-01', 'MOD1', 'PRS1', 'USD', 12101, 0), (12102, 12101, 250, DATE '2024-03-01', 'MOD3', 'PRS1',"
        + " 'USD', 12101, 12101), (12103, 12101, 75, DATE '2024-04-01', 'MOD1', 'PRS3', 'USD', 12101, 0),"
        + " (12104, 12102, 60, DATE '2024-02-01', 'MOD2', 'PRS1', 'USD', 12101, 0)",
      "INSERT INTO Address (addressID, addressData) VALUES (12101, 'ADD1=1 Main St' || CHAR(10) || 'CITY=Ham')",
      "INSERT INTO BankAccount (bankAccountID, accountNumber, bankSortCode) VALUES (12101, '1234', '90-12')",
      "INSERT INTO FinancialInstruction (finInstructionID, concernRoleID, amount, statusCode, deliveryMethodType)"
        + " VALUES (12101, 12101, 100, 'FIS1', 'MOD1'), (12102, 12101, 150, 'FIS1', 'MOD3'), (12103, 12101, 100,"
        + " 'FIS1', 'MOD3'), (12104, 12102, 60, 'FIS1', 'MOD2')",
      "INSERT INTO PaymentInstruction (pmtInstructionID, finInstructionID, pmtInstrumentID) VALUES (12101, 12101,"
        + " 12101), (12102, 12102, 12102), (12103, 12103, 12102), (12104, 12104, 12104)",
      "INSERT INTO InstructionLineItem (instructLineItemID, finInstructionID, caseID, amount, creditDebitType,"
        + " instructionLineItemType, coverPeriodFrom, coverPeriodTo, dueDate) VALUES (12102, 12102, 12111, 150, 'CD1',"
        + " 'ILT1', DATE '2024-02-01', DATE '2024-02-29', DATE '2024-03-01')",
      "INSERT INTO ExternalPayment (externalPaymentID, citizenWorkspaceAccountID, agency, amount, paymentMethod,"
        + " effectiveDate) VALUES (12101, 12101, 'Water Board', 35.5, 'MOD3', DATE '2024-03-10')");
    Db.user("j12ann");
    List<String> listed = new ArrayList<>();
    for (CitizenPaymentInstrumentDetails p : account.listCitizenPayments().pmtInstrumentDtls) {
      // Each listed row becomes a short token: an external payment gives its ID plus "E", and an
      // instrument gives its ID plus "+" when multiInstructionInd is set.
      listed.add(p.isExternalPayment ? p.pmtInstructionIndDtls.externalPaymentID + "E"
        : p.participantDtls.pmtInstrumentID + (p.pmtInstructionIndDtls.multiInstructionInd ? "+" : ""));
    }
    // Instrument 12102 is marked "+" because two instructions point at it. Instrument 12103
    // (status PRS3) and 12104 of the other citizen are not expected in the list.
    assertEquals(List.of("12102+", "12101", "12101E"), listed);
    ReadPaymentDetailsKey key = new ReadPaymentDetailsKey();
    key.paymentInstructionID = 12102;
    var details = account.readPaymentInstructionDetails(key);
    // For instruction 12102 the expected amount is the instrument's 250, not the instruction's
    // 150. The bank account is '1234', and the two address lines "1 Main St" and "Ham" are joined
    // with ", ". The line item's cover dates come back as yyyymmdd "to" yyyymmdd, and its 150 is
    // the first debit amount.
    assertEquals(List.of(250.0, "1234", "1 Main St, Ham", "20240201 to 20240229", 150.0),
      List.of(details.amount.getValue(), details.bankAccountNumber, details.nomineeAddress, details.coversPeriod,
        details.paymentsDtls.get(0).citizenDebitAmount.getValue()));
    PaymentInstrumentKey other = new PaymentInstrumentKey();
    other.pmtInstrumentID = 12104;
    // Instrument 12104 exists but belongs to concern role 12102, so the read is refused.
    assertThrows(AppException.class, () -> account.readPaymentInstructionByInstrumentID(other));
    other.pmtInstrumentID = 12199;
    // ID 12199 was never inserted, and listing its instructions is expected to fail too.
    assertThrows(AppException.class, () -> account.listMultiPaymentInstructions(other));
  }

  @Test
  void communications() throws Exception {
    // Two communications belong to 12101, one outgoing and one incoming dated later; the third
    // belongs to 12102.
    Db.sql("INSERT INTO ConcernRoleCommunication (communicationID, concernRoleID, correspondentConcernRoleID,"
      + " correspondentName, subjectText, communicationDate, incomingInd, userName) VALUES (12101, 12101, 12101,"
      + " 'Ann Berg', 'Award', DATE '2024-03-01', FALSE, 'j12cw3'), (12102, 12101, 12101, 'Ann Berg', 'Question',"
      + " DATE '2024-03-05', TRUE, 'j12cw3'), (12103, 12102, 12102, 'Ben Dahl', 'Ben', DATE '2024-03-02', FALSE,"
      + " 'j12cw3')");
    Db.user("j12ann");
    var list = account.listCitizenCommunications().dtls;
    // The later-dated incoming item comes first and shows the correspondent's name, while the
    // outgoing item shows the full name of its user j12cw3 from the Users table.
    assertEquals(List.of("Question Ann Berg", "Award Carol Worker"),
      List.of(list.get(0).subjectText + " " + list.get(0).userName, list.get(1).subjectText + " " + list.get(1).userName));
    ConcernRoleCommunicationKey key = new ConcernRoleCommunicationKey();
    key.communicationID = 12101;
    account.markCommunicationToSendByMail(key);
    key.communicationID = 12103;
    // Communication 12103 belongs to 12102, so marking it is refused.
    assertThrows(AppException.class, () -> account.markCommunicationToSendByMail(key));
    // Exactly one tracker row with status CPS01 is expected, so the refused call wrote nothing.
    assertEquals(List.of(12101L), List.of(Db.value("SELECT communicationID FROM CitizenCommSendByPostTracker"
      + " WHERE communicationID BETWEEN 12100 AND 12199 AND communicationPostStatus = 'CPS01'")));
  }

  @Test
  void activities() throws Exception {
    // Activity 12101 has an agency contact and a referral document. Activity 12102 has neither,
    // and 12103 belongs to concern role 12102.
    Db.sql("INSERT INTO CitizenActivity (citizenActivityID, type, name, startDate, providerName,"
      + " agencyContactUserName, referralDocument, concernRoleID, commentRelatedType) VALUES (12101, 'CAT2',"
      + " 'Food parcels', DATE '2024-03-01', 'Food Bank', 'j12cw3', X'2550', 12101, 'PCRT1'), (12102, 'CAT2',"
      + " 'Job club', DATE '2024-04-01', 'Helping Hands', NULL, NULL, 12101, 'PCRT1'), (12103, 'CAT2', 'Ben',"
      + " DATE '2024-04-01', '', NULL, NULL, 12102, 'PCRT1')");
    Db.user("j12ann");
    var list = account.listCitizenActivities().dtls;
    // "Job club " ends in a space, so ownerFullName is an empty string, not null, when the
    // activity has no agency contact.
    assertEquals(List.of("Food parcels Carol Worker", "Job club "),
      List.of(list.get(0).name + " " + list.get(0).ownerFullName, list.get(1).name + " " + list.get(1).ownerFullName));
    ReferralLetterKey letter = new ReferralLetterKey();
    letter.referralID = 12101;
    // The file name is expected to be the activity name with its space turned into an underscore
    // and ".pdf" appended: "Food parcels" becomes "Food_parcels.pdf".
    assertEquals("Food_parcels.pdf", account.viewCitizenActivityReferralLetter(letter).fileName);
    CitizenActivityCommentDetails comment = new CitizenActivityCommentDetails();
    comment.citizenActivityID = 12101;
    comment.citizenActivityType = "CAT2";
    // 2000 characters are accepted, and the next line's 2001 characters are rejected with
    // InformationalException, so 2000 is the upper limit.
    comment.participantComment = "x".repeat(2000);
    account.createCitizenActivityComment(comment);
    comment.participantComment = "x".repeat(2001);
    assertThrows(InformationalException.class, () -> account.createCitizenActivityComment(comment));
    // Clears the validation messages of the rejected comment before the next call is made.
    ValidationHelper.clear();
    comment.citizenActivityID = 12103;
    comment.participantComment = "Hi";
    assertThrows(AppException.class, () -> account.createCitizenActivityComment(comment));
    // Only the 2000-character comment is stored: the too-long one and the one on another citizen's
    // activity add nothing.
    assertEquals(1L, Db.value("SELECT COUNT(*) FROM ParticipantComment WHERE relatedID BETWEEN 12100 AND 12199"));
  }

  @Test
  void contactInformation() throws Exception {
    // Concern role 12101 gets two addresses of the same type, one with status RST1 and one with
    // RST2, plus one email address.
    Db.sql("INSERT INTO Address (addressID, addressData) VALUES (12102, 'ADD1=9 Elm Rd'), (12103, 'ADD1=Old Rd')",
      "INSERT INTO ConcernRoleAddress (concernRoleAddressID, concernRoleID, addressID, typeCode, statusCode) VALUES"
        + " (12101, 12101, 12102, 'CRA1', 'RST1'), (12102, 12101, 12103, 'CRA1', 'RST2')",
      "INSERT INTO EmailAddress (emailAddressID, emailAddress, statusCode) VALUES (12101, 'ann@example.org', 'RST1')",
      "INSERT INTO ConcernRoleEmailAddress (concernRoleEmailAddressID, concernRoleID, emailAddressID, typeCode)"
        + " VALUES (12101, 12101, 12101, 'ET1')");
    Db.user("j12ann");
    CitizenContactInformationDetails none = account.listCitizenContactInformationDetails();
    // With all three display keys unset, neither addresses nor case details are returned.
    assertTrue(none.contactDtls.addressDtls.isEmpty() && none.caseDtls.citizenCases.isEmpty());
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CLIENT_DETAILS, "true");
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CASEWORKER_DETAILS, "true");
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_EMAIL_ADDRESS, "true");
    CitizenContactInformationDetails all = account.listCitizenContactInformationDetails();
    // Each entry is its text followed by the type description in parentheses.
    assertEquals(List.of("9 Elm Rd (Private)", "ann@example.org (Personal)"),
      List.of(all.contactDtls.addressDtls.get(0).citizenAddressString,
        all.contactDtls.emailDtls.get(0).citizenEmailAddressString));
    // Only one of the two seeded addresses comes back, the one at addressID 12102.
    assertEquals(1, all.contactDtls.addressDtls.size());
    // Case PD-12111 is expected together with the full name of its owner, j12cw3, taken from owner
    // link 12101.
    assertTrue(all.caseDtls.citizenCases.contains("<case-name-reference>Cash assistance (PD-12111)"
      + "</case-name-reference><name>Carol Worker</name>"), all.caseDtls.citizenCases);
  }

  @Test
  void myInformation() throws Exception {
    // Evidence types CEV1 and CEV2 are configured for product 12130, which the social record case
    // 12130 uses as its admin configuration, while CEV3 is configured for product 12101. Concern
    // role 12101 has four CEV1 descriptors, and only related IDs 12102 and 12103 have Evidence
    // rows.
    Db.sql("INSERT INTO EvidenceTypeAdmin (productID, evidenceType, category, sortOrder) VALUES"
        + " (12130, 'CEV1', 'EVC1', 1), (12130, 'CEV2', 'EVC1', 1), (12101, 'CEV3', 'EVC3', 1)",
      "INSERT INTO CaseHeader (caseID, caseReference, caseTypeCode, statusCode, concernRoleID, adminConfigurationID)"
        + " VALUES (12130, 'SR-12130', 'CT6', 'CS1', 12101, 12130), (12131, 'SR-12131', 'CT6', 'CS1', 12102, 12130)",
      "INSERT INTO SocialRecordCase (concernRoleID, caseID) VALUES (12101, 12130), (12102, 12131)",
      "INSERT INTO EvidenceDescriptor (evidenceDescriptorID, caseID, participantID, evidenceType, relatedID,"
        + " successionID, statusCode) VALUES (12101, 12130, 12101, 'CEV1', 12101, 12101, 'EDS1'), (12102, 12130,"
        + " 12101, 'CEV1', 12102, 12101, 'EDS2'), (12103, 12130, 12101, 'CEV1', 12103, 12103, 'EDS1'), (12104,"
        + " 12130, 12101, 'CEV1', 12104, 12104, 'EDS3')",
      "INSERT INTO Evidence (evidenceID, evidenceType, summary) VALUES (12102, 'CEV1', 'Wages'), (12103, 'CEV1',"
        + " 'Pension')");
    Db.user("j12ann");
    String xml = account.listSocialRecordEvidenceDetails().details;
    // CEV1 is expected with a count of 2 and "(2)" in its description. CEV2 is listed with count 0
    // although no evidence exists, and CEV3 is absent.
    assertTrue(xml.contains("<evidenceType code=\"CEV1\" count=\"2\" description=\"Income (2)\"/>")
      && xml.contains("code=\"CEV2\" count=\"0\"") && !xml.contains("CEV3"), xml);
    EvidenceTypeCaseIDKey key = new EvidenceTypeCaseIDKey();
    key.caseID = 12130;
    key.evidenceType = "CEV1";
    var list = account.listActiveEvidenceForCase(key).dtls;
    // The two active items are the summaries of related IDs 12102 and 12103, in that order.
    assertEquals(List.of("Wages", "Pension"), List.of(list.get(0).summary, list.get(1).summary));
    key.caseID = 12131;
    // Case 12131 is concern role 12102's social record case, so listing its evidence is refused.
    assertThrows(AppException.class, () -> account.listActiveEvidenceForCase(key));
  }

  @Test
  void appealRequests() throws Exception {
    // Requests 12101 and 12102 name 12101 as creator and primary appellant. Request 12103 was
    // created by 12101 but has primary appellant 0 and no submit time, and 12104 belongs to 12102.
    Db.sql("INSERT INTO Attachment (attachmentID, attachmentName, attachmentContents) VALUES (12101, 'appeal.pdf',"
        + " X'2550'), (12102, 'ben.pdf', X'2550')",
      "INSERT INTO OnlineAppealRequest (onlineAppealRequestID, createdBy, primaryAppellant, status, submittedDateTime,"
        + " attachmentID, versionNo) VALUES (12101, 12101, 12101, 'OARS2', TIMESTAMP '2024-03-01 10:00:00', 12101, 1),"
        + " (12102, 12101, 12101, 'OARS3', TIMESTAMP '2024-03-05 10:00:00', 0, 1), (12103, 12101, 0, 'OARS1', NULL,"
        + " 0, 1), (12104, 12102, 12102, 'OARS2', TIMESTAMP '2024-03-02 10:00:00', 12102, 1)");
    Db.user("j12ann");
    var list = account.listOnlineAppealRequests().dtls;
    // Only requests 12101 and 12102 are listed: the unsubmitted 12103 and the other citizen's
    // 12104 are not.
    assertEquals(List.of(12101L, 12102L), List.of(list.get(0).onlineAppealRequestID, list.get(1).onlineAppealRequestID));
    OnlineAppealRequestKey key = new OnlineAppealRequestKey();
    key.onlineAppealRequestID = 12101;
    assertEquals("appeal.pdf", account.getOnlineAppealRequestDocument(key).fileName);
    key.onlineAppealRequestID = 12102;
    // Request 12102 has attachmentID 0, so no document is returned rather than an exception.
    assertNull(account.getOnlineAppealRequestDocument(key));
    key.onlineAppealRequestID = 12104;
    // Request 12104 and its attachment belong to 12102, so the read is refused.
    assertThrows(AppException.class, () -> account.getOnlineAppealRequestDocument(key));
  }
}
