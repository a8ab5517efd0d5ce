/*
 * Runs screening, rescreening, triage, referral and provider lookups through the workspace facades
 * and the screening REST class, and answers script pages through the IEG engine API. Program
 * types, a screening type linked to both programs, services, a triage configuration, an account,
 * concern roles and a referral are inserted once before all tests with Db.sql. A test's own rows
 * use sqlUncommitted and go with the rollback after each test. Tests switch the current user with
 * Db.user, and after a setup call that returns a generated username, the test switches to that
 * user before starting the script.
 */
package norvora.citizenworkspace.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.Db;
import norvora.citizenaccount.facade.fact.CitizenAccountFactory;
import norvora.citizenaccount.facade.struct.ReferralKey;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceFactory;
import norvora.citizenworkspace.facade.fact.PagePlayerEngineFactory;
import norvora.citizenworkspace.facade.fact.ScreeningResultsFactory;
import norvora.citizenworkspace.facade.fact.TriageFactory;
import norvora.citizenworkspace.facade.intf.CitizenWorkspace;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitTriageKey;
import norvora.citizenworkspace.facade.struct.LoginDetailsKey;
import norvora.citizenworkspace.facade.struct.PageAndMapXMLData;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.ProviderModalKey;
import norvora.citizenworkspace.facade.struct.SetupIntakeDetails;
import norvora.citizenworkspace.facade.struct.SetupRescreeningDetails;
import norvora.citizenworkspace.facade.struct.SetupScreeningDetails;
import norvora.citizenworkspace.facade.struct.SetupScreeningResult;
import norvora.citizenworkspace.facade.struct.SetupTriageResult;
import norvora.citizenworkspace.facade.struct.StartScreeningScriptKey;
import norvora.citizenworkspace.facade.struct.StartTriageScriptKey;
import norvora.citizenworkspace.facade.struct.StorePageKey;
import norvora.citizenworkspace.rest.facade.impl.ScreeningAPI;
import norvora.citizenworkspace.rest.facade.struct.UAForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineApplicationProgram;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineProgram;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningResults;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningResultsForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningType;
import norvora.citizenworkspace.rest.message.RESTAPIERRORMESSAGES;
import norvora.ieg.rest.facade.fact.IEGEngineAPIFactory;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.util.impl.XmlTools;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Screening (eligibility from the rules), triage and the service providers. */
class ScreeningTriageJobsTest {

  @BeforeAll
  static void configuration() throws Exception {
    // The triage configuration row is inserted only when no RST1 configuration exists yet, so an
    // existing active one is left as it is.
    Db.sql("INSERT INTO ProgramType (programTypeID, programTypeReference, name, recordStatus) VALUES"
        + " (10001, 'FOODSUPPORT', 'Food support', 'RST1'), (10002, 'HOUSINGSUPPORT', 'Housing support', 'RST1')",
      "INSERT INTO ScreeningType (screeningTypeID, name, rescreenInd, programSelectionInd, screeningScriptID,"
        + " screeningSchemaName, eligibilityRuleSetName, eligibilityRuleSetClassName, filterScreeningScriptID,"
        + " filterScreeningSchemaName, filterRuleSetName, filterRuleSetClassName, recordStatus) VALUES (10001,"
        + " 'Family screening', TRUE, TRUE, 'ScreeningScript', 'CitizenPortal', 'ScreeningRules', 'Screening',"
        + " 'FilterScreeningScript', 'CitizenPortal', 'FilterScreeningRules', 'Screening', 'RST1')",
      "INSERT INTO ScreeningTypeProgramLink VALUES (10001, 10001, 10001, 'RST1'), (10002, 10001, 10002, 'RST1')",
      "INSERT INTO IntakeApplicationType (intakeApplicationTypeID, name, applicationChannel, recordStatus) VALUES"
        + " (10001, 'Family application', 'ACH1', 'RST1')",
      "INSERT INTO ServiceOffering (serviceOfferingID, reference, name) VALUES (10001, 'FOODBANK', 'Food bank')",
      "INSERT INTO Service (serviceID, serviceOfferingReference, providerConcernRoleID, providerName, address,"
        + " latitude, longitude) VALUES (10001, 'FOODBANK', 10101, 'North Food Bank', '1 High St', 51.5, -0.1),"
        + " (10002, 'FOODBANK', 10102, 'City Shelter', '9 Low Rd', 51.4, -0.2)",
      "INSERT INTO TriageConfiguration SELECT 10001, '51.6', '51.4', '0.0', '-0.3', 'RST1' WHERE NOT EXISTS"
        + " (SELECT 1 FROM TriageConfiguration WHERE recordStatus = 'RST1')",
      "INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (10001, 'j10pia')",
      "INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType, statusCode) VALUES"
        + " (10001, 'Pia Holm', 'RL1', 'RST1')",
      "INSERT INTO Address (addressID, addressData, latitude, longitude) VALUES (10102, 'ADD1=9 Low Rd', 51.4, -0.2)",
      "INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType, statusCode, primaryAddressID)"
        + " VALUES (10102, 'City Shelter', 'RL17', 'RST1', 10102)",
      "INSERT INTO Referral VALUES (10001, 'Night shelter', 'A bed for tonight', 10102, 10001)");
    Db.link("j10pia", 10001);
  }

  @AfterEach
  void cleanUp() {
    Database.rollback();
  }

  private static void answer(long executionID, String... answers) throws Exception {
    // Each call submits one page with the next action, with answers given as alternating field id
    // and value, and fails the test at once if the engine returns any message for that page.
    assertTrue(IEGEngineAPIFactory.newInstance().submitAnswers(Db.answers(executionID, "next", answers)).messages
      .isEmpty());
  }

  @Test
  void screeningGivesEligibilityPerProgram() throws Exception {
    Db.user("j10anon");
    CitizenWorkspace cw = CitizenWorkspaceFactory.newInstance();
    // An anonymous setup returns a generated username and a player id; the flow then runs as that
    // user, and the player id ties together the script, the exit and the results.
    SetupScreeningResult setup = cw.setupScreening(new SetupScreeningDetails());
    Db.user(setup.username);
    StartScreeningScriptKey start = new StartScreeningScriptKey();
    start.screeningTypeID = 10001;
    // The program ids go in as one comma-separated string.
    start.programTypeIDs = "10001,10002";
    start.playerExecutionID = setup.playerID;
    long execution = cw.startScreeningScript(start).iegExecutionID;
    answer(execution, "firstName", "Ann", "dateOfBirth", "19800101");
    answer(execution, "incomeType", "Wages", "amount", "700");
    ExitIEGScriptKey exit = new ExitIEGScriptKey();
    exit.playerID = setup.playerID;
    exit.iegExecutionID = execution;
    cw.exitIEGSrciptAfterComplete(exit);
    PlayerIDKey player = new PlayerIDKey();
    player.playerID = setup.playerID;
    String results = ScreeningResultsFactory.newInstance().getScreeningResults(player).xmlData;
    // With wages of 700, program 10001 is eligible and 10002 is not, with a reason naming a limit
    // of 500 a month; the results are passed as the failure message, so a mismatch shows the whole
    // XML.
    assertTrue(results.contains("<program eligible=\"true\"><id>10001</id>"), results);
    assertTrue(results.contains("<program eligible=\"false\"><id>10002</id>"), results);
    assertTrue(results.contains("over the limit of 500 a month"), results);
  }

  @Test
  void leavingARescreeningBeforeItIsComplete() throws Exception {
    // This screening type has no filter script, has programSelectionInd FALSE and links only
    // program 10001.
    Db.sqlUncommitted("INSERT INTO ScreeningType (screeningTypeID, name, rescreenInd, programSelectionInd,"
        + " screeningScriptID, screeningSchemaName, eligibilityRuleSetName, eligibilityRuleSetClassName, recordStatus)"
        + " VALUES (10002, 'Food screening', TRUE, FALSE, 'ScreeningScript', 'CitizenPortal', 'ScreeningRules',"
        + " 'Screening', 'RST1')",
      "INSERT INTO ScreeningTypeProgramLink VALUES (10003, 10002, 10001, 'RST1')",
      "INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (10002, 'j10ola')");
    Db.user("j10ola");
    CitizenWorkspace cw = CitizenWorkspaceFactory.newInstance();
    StartScreeningScriptKey start = new StartScreeningScriptKey();
    start.screeningTypeID = 10002;
    start.programTypeIDs = "10001";
    start.playerExecutionID = cw.setupScreening(new SetupScreeningDetails()).playerID;
    ExitIEGScriptKey exit = new ExitIEGScriptKey();
    exit.iegExecutionID = cw.startScreeningScript(start).iegExecutionID;
    SetupRescreeningDetails rescreen = new SetupRescreeningDetails();
    // The rescreening is set up from the unfinished screening's execution id, and the exit uses
    // the rescreening's player id.
    rescreen.citizenScriptInfoID = exit.iegExecutionID;
    exit.playerID = cw.setupRescreening(rescreen).playerID;
    assertEquals("AskSaveScreening", cw.exitIEGSrciptBeforeComplete(exit).nextPage);
  }

  @Test
  void savingAScreeningWithoutSigningInAsksToSignIn() throws Exception {
    Db.user("j10anon");
    CitizenWorkspace cw = CitizenWorkspaceFactory.newInstance();
    SetupScreeningResult setup = cw.setupScreening(new SetupScreeningDetails());
    Db.user(setup.username);
    LoginDetailsKey key = new LoginDetailsKey();
    key.playerExecutionID = setup.playerID;
    // as the application server runs the call
    TransactionInfo.setHosted(true);
    try {
      assertEquals("Logon", cw.saveInProgressScreening(key).nextPage);
    } finally {
      // The flag is reset in finally, so a failed assertion cannot leave the hosted flag set for
      // later tests.
      TransactionInfo.setHosted(false);
    }
  }

  @Test
  void screeningOverRestAndItsChecks() throws Exception {
    Db.user("j10pia");
    ScreeningAPI api = new ScreeningAPI();
    UAOnlineScreeningType type = new UAOnlineScreeningType();
    type.screeningTypeId = 10001;
    // The returned form id also serves as the execution id for the answers, the exit and the
    // results.
    long form = api.startFilterScreening(type).formId;
    answer(form, "livesInArea", "false");
    UAForm exit = new UAForm();
    exit.executionId = form;
    api.exitScreeningForm(exit);
    UAOnlineScreeningResultsForm key = new UAOnlineScreeningResultsForm();
    key.formId = form;
    key.isFilterScreening = true;
    UAOnlineScreeningResults results = api.getScreeningResults(key);
    assertEquals(2, results.data.size());
    for (int i = 0; i < 2; i++) {
      // Each result's eligibility must equal whether it is program 10001, so with livesInArea
      // false only 10001 stays eligible.
      assertEquals(results.data.get(i).programId == 10001, results.data.get(i).isEligible);
    }
    UAOnlineApplicationProgram program = new UAOnlineApplicationProgram();
    // Program 10009 is not configured, so starting a screening that includes it gives the 404
    // program-not-found error; the type object already used for the filter screening carries it.
    program.programId = 10009;
    type.programs.add(program);
    assertEquals(RESTAPIERRORMESSAGES.HTTP_404_ERROR_PROGRAM_TYPE_NOT_FOUND,
      assertThrows(AppException.class, () -> api.startScreeningForm(type)).getCatEntry());
    UAOnlineScreeningForm update = new UAOnlineScreeningForm();
    update.formId = form;
    // A program entry left at its defaults counts as no program selected and gives the 400 error.
    update.programs.add(new UAOnlineProgram());
    assertEquals(RESTAPIERRORMESSAGES.HTTP_400_NO_PROGRAMS_SELECTED,
      assertThrows(AppException.class, () -> api.updateScreeningFormPrograms(update)).getCatEntry());
    // A different user who asks for the same form's results gets the 401 not-authorised error.
    Db.user("j10eve");
    assertEquals(RESTAPIERRORMESSAGES.HTTP_401_SCREENING_FORM_ID_NOT_AUTHORISED,
      assertThrows(AppException.class, () -> api.getScreeningResults(key)).getCatEntry());
  }

  @Test
  void triageSuggestsProgramsAndServices() throws Exception {
    Db.user("j10tia");
    norvora.citizenworkspace.facade.intf.Triage triage = TriageFactory.newInstance();
    SetupTriageResult setup = triage.setupTriage(new SetupIntakeDetails());
    Db.user(setup.username);
    StartTriageScriptKey start = new StartTriageScriptKey();
    start.playerID = setup.playerID;
    long execution = triage.startTriage(start).iegExecutionID;
    answer(execution, "needFood", "true", "needHousing", "false", "needWork", "false");
    answer(execution, "inDanger", "true");
    ExitTriageKey exit = new ExitTriageKey();
    exit.iegExecutionID = execution;
    exit.pagePlayerID = setup.playerID;
    triage.exitTriageScript(exit);
    PlayerIDKey player = new PlayerIDKey();
    player.playerID = setup.playerID;
    PageAndMapXMLData results = triage.getTriageResults(player);
    // Needing food but not housing or work, and being in danger, gives Food support but not
    // Housing support among government services, North Food Bank in the list, and advice to call
    // the emergency number.
    assertTrue(results.govServicesData.xmlData.contains("<name>Food support</name>"));
    assertFalse(results.govServicesData.xmlData.contains("Housing support"));
    assertTrue(results.listData.contains("<name>North Food Bank</name>"), results.listData);
    assertTrue(results.listData.contains("call the emergency number"));
  }

  @Test
  void referMeWithoutAddressOrMessage() throws Exception {
    Db.user("j10tia");
    StorePageKey page = new StorePageKey();
    page.pageName = "ReferMe";
    // The address field is empty and the message field has no content, yet the page still leads to
    // Dismiss and sends a mail whose subject takes the name field.
    page.pageData = "<PageData><field id=\"providerEmail\">j10@shelter.example</field><field id=\"name\">Tia</field>"
      + "<field id=\"address\"></field><field id=\"message\"/></PageData>";
    assertEquals("Dismiss", PagePlayerEngineFactory.newInstance().storePage(page).nextPage);
    assertEquals("Referral request from Tia",
      Db.value("SELECT subject FROM SentMail WHERE toAddress = ?", "j10@shelter.example"));
  }

  @Test
  void providerModalsAndMap() throws Exception {
    Db.user("j10pia");
    norvora.citizenworkspace.facade.intf.Triage triage = TriageFactory.newInstance();
    // Both seeded services are checked, and each one's modal XML must carry its own id in the
    // serviceID element.
    for (long id = 10001; id <= 10002; id++) {
      ProviderModalKey key = new ProviderModalKey();
      key.serviceID = id;
      String xml = triage.getProviderModalDetails(key).xmlData;
      assertEquals(String.valueOf(id), XmlTools.parseXmlText(xml).getElementsByTagName("serviceID").item(0)
        .getTextContent());
    }
    // getAllProvidersOfServices returns JSON in its xmlData field, with service ids as strings and
    // the service offering reference as category.
    String json = triage.getAllProvidersOfServices().xmlData;
    assertTrue(json.contains("\"serviceID\":\"10002\"") && json.contains("\"category\":\"FOODBANK\""), json);
    ReferralKey referral = new ReferralKey();
    referral.referralID = 10001;
    // Referral 10001 names the service Night shelter, and the concern modal details must show it.
    assertTrue(CitizenAccountFactory.newInstance().getConcernModalDetails(referral).xmlData
      .contains("<service-name>Night shelter</service-name>"));
  }
}
