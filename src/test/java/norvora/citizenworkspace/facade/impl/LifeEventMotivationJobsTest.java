/*
 * Tests life events and motivations through the CitizenLifeEvents and Motivation facades and the
 * UA REST classes, using data seeded once for the class. The data holds two people with accounts,
 * an account with no person, two remote systems, two life event contexts and one motivation type.
 * A life event is started, its script answered page by page through CitizenFormsAPI, then
 * finished, and later calls reuse the lifeEventID and sessionID that come back. Tests also check
 * that another citizen, an account without a person or a user without an account is refused.
 */
package norvora.citizenworkspace.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.Db;
import norvora.citizenworkspace.facade.fact.CitizenLifeEventsFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceFactory;
import norvora.citizenworkspace.facade.fact.MotivationFactory;
import norvora.citizenworkspace.facade.intf.CitizenLifeEvents;
import norvora.citizenworkspace.facade.intf.Motivation;
import norvora.citizenworkspace.facade.struct.ApplyKey;
import norvora.citizenworkspace.facade.struct.FinishLifeEvent;
import norvora.citizenworkspace.facade.struct.FinishLifeEventResult;
import norvora.citizenworkspace.facade.struct.GetLifeEventRecommendations;
import norvora.citizenworkspace.facade.struct.IsManRemoteReqd;
import norvora.citizenworkspace.facade.struct.LaunchIntakeFromMotivationKey;
import norvora.citizenworkspace.facade.struct.LifeEventContextKey;
import norvora.citizenworkspace.facade.struct.LifeEventDetails;
import norvora.citizenworkspace.facade.struct.MotivationKey;
import norvora.citizenworkspace.facade.struct.ResultActionKey;
import norvora.citizenworkspace.facade.struct.ScreenKey;
import norvora.citizenworkspace.facade.struct.SetupMotivationKey;
import norvora.citizenworkspace.facade.struct.SetupMotivationResult;
import norvora.citizenworkspace.facade.struct.StartLifeEvent;
import norvora.citizenworkspace.facade.struct.StartLifeEventResult;
import norvora.citizenworkspace.facade.struct.StartMotivationScriptKey;
import norvora.citizenworkspace.facade.struct.StartReviewLifeEvent;
import norvora.citizenworkspace.rest.facade.fact.CitizenFormsAPIFactory;
import norvora.citizenworkspace.rest.facade.impl.UALifeEventAPI;
import norvora.citizenworkspace.rest.facade.impl.UAMotivationsAPI;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventCategory;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventContext;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventFormId;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationIEGKey;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationType;
import norvora.remotesystem.struct.RemoteSystemKeyList;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Life events (browse, report, remote systems, after submit) and motivations, for linked citizens. */
class LifeEventMotivationJobsTest {

  private final CitizenLifeEvents le = CitizenLifeEventsFactory.newInstance();

  @BeforeAll
  static void seed() throws Exception {
    // The whole seed is skipped when life event type 11101 already exists, so these fixed IDs are
    // inserted at most once.
    if (Db.value("SELECT 1 FROM LifeEventType WHERE lifeEventTypeID = 11101") != null) {
      return;
    }
    // Anna and Bert get ConcernRole and Person rows under the IDs passed here, 11001 and 11002.
    // Carl has an account but no such call, and reportLifeEvent expects him refused. In the rows
    // below, Anna links to both remote systems and Bert only to 11901. Anna alone has a primary
    // address, and concern role 11010 is the navigator passed later.
    Db.link("j11anna", 11001);
    Db.link("j11bert", 11002);
    // Context 11201 enables both consent flags, lists both remote systems and names ruleset
    // J11Recommendations. Context 11202 has no consent, one remote system and motivation type
    // 11001, and is the only context in category 11301. The ruleset doubles single quotes as SQL
    // escapes. It recommends program J11RENT, screening 11501 and intake 11601, the last only when
    // an Address has the city answered in report. Intake type 11601 links programs 11801 and
    // 11803.
    Db.sql("INSERT INTO RemoteSystem (remoteSystemID, systemName, displayName, status) VALUES"
        + " (11901, 'J11HOUSING', 'Housing office', 'RST1'), (11902, 'J11TAX', 'Tax office', 'RST1')",
      "INSERT INTO ExternalUser (userName, password, type, firstname, surname, applicationCode) VALUES"
        + " ('j11anna', 'Passw0rd1', 'EUT2', 'Anna', 'Holm', 'AC1'), ('j11bert', 'Passw0rd1', 'EUT2', 'Bert', 'Lind', 'AC1'),"
        + " ('j11carl', 'Passw0rd1', 'EUT2', 'Carl', 'Ek', 'AC1'), ('j11gen1', 'x', 'EUT3', '', '', 'AC1'),"
        + " ('j11gen2', 'x', 'EUT3', '', '', 'AC1')",
      "INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (11001, 'j11anna'),"
        + " (11002, 'j11bert'), (11003, 'j11carl')",
      "INSERT INTO Address (addressID, addressData, latitude, longitude) VALUES (11001, '1 Main St, Norby', 59.33, 18.06)",
      "INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType, statusCode, primaryAddressID) VALUES"
        + " (11001, 'Anna Holm', 'RL1', 'CRS1', 11001), (11002, 'Bert Lind', 'RL1', 'CRS1', 0),"
        + " (11010, 'Nina Navigator', 'RL15', 'CRS1', 0)",
      "INSERT INTO Person (concernRoleID, dateOfBirth, gender) VALUES (11001, DATE '1980-05-04', 'GEN1'),"
        + " (11002, DATE '1950-01-02', 'GEN2')",
      "INSERT INTO CitizenWorkspaceExternalPartyLink VALUES (11003, 'j11anna', 11901, 'H-77', 'SYSTEM', 'RST1'),"
        + " (11004, 'j11anna', 11902, 'T-12', 'SYSTEM', 'RST1'), (11005, 'j11bert', 11901, 'H-78', 'SYSTEM', 'RST1')",
      "INSERT INTO LifeEventType (lifeEventTypeID, name, schema, recordStatus) VALUES"
        + " (11101, 'J11 Moving house', 'CitizenPortal', 'RST1'), (11102, 'J11 New baby', 'CitizenPortal', 'RST1')",
      "INSERT INTO LifeEventContext (lifeEventContextID, lifeEventTypeID, contextType, name, description,"
        + " additionalInfo, popularity, citizenConsentEnabledInd, citizenConsentOneChoiceEnabledInd, iegScriptID,"
        + " ruleSetName, motivationTypeID, motivationRuleSetInd, recordStatus) VALUES"
        + " (11201, 11101, 'LEC1', 'Moving house', 'New address', 'Bring your lease', 5, TRUE, TRUE,"
        + " 'LifeEventScript', 'J11Recommendations', 0, FALSE, 'RST1'),"
        + " (11202, 11102, 'LEC1', 'New baby', 'The birth', 'Within 42 days', 2, FALSE, FALSE, 'LifeEventScript', '',"
        + " 11001, TRUE, 'RST1')",
      "INSERT INTO LifeEventContextRemoteSystem VALUES (11201, 11901), (11201, 11902), (11202, 11901)",
      "INSERT INTO LifeEventCategory (lifeEventCategoryID, name, displayOrder, recordStatus) VALUES"
        + " (11301, 'J11 Family', 1, 'RST1')",
      "INSERT INTO LifeEventCategoryLink (lifeEventCategoryLinkID, lifeEventCategoryID, lifeEventTypeID, recordStatus)"
        + " VALUES (11311, 11301, 11102, 'RST1')",
      "INSERT INTO RuleSetStorage VALUES (11701, 'J11Recommendations', 'class Triage\n"
        + "  attr needs = list()\n  attr services = list()\n  attr messages = list()\n"
        + "  attr programs = create(Program, list(''J11RENT''))\n"
        + "  attr screenings = create(Screening, list(''11501''))\n"
        + "  attr intakeApplications = create(IntakeApplication, list(''11601''))\n"
        + "class Program\n  init programTypeReference\n  attr appropriate = true\n"
        + "class Screening\n  init screeningIdentifier\n  attr appropriate = true\n"
        + "class IntakeApplication\n  init intakeApplicationIdentifier\n"
        + "  attr appropriate = contains(objects(Address).city, ''Norby'')\nclass Address\n  attr city')",
      "INSERT INTO ProgramType (programTypeID, programTypeReference, name, recordStatus) VALUES"
        + " (11801, 'J11RENT', 'Rent help', 'RST1'), (11803, 'HOUSEHOLDSUPPORT', 'Household support', 'RST1')",
      "INSERT INTO ScreeningType (screeningTypeID, name, programSelectionInd, recordStatus) VALUES"
        + " (11501, 'J11 Housing check', TRUE, 'RST1')",
      "INSERT INTO IntakeApplicationType (intakeApplicationTypeID, name, summary, intakeScriptID, intakeSchemaName,"
        + " programSelectionInd, applicationChannel, recordStatus) VALUES (11601, 'J11 Housing application', 'Housing',"
        + " 'IntakeScript', 'CitizenPortal', TRUE, 'ACH1', 'RST1')",
      "INSERT INTO ApplicationTypeProgramLink (applicationTypeProgramLinkID, intakeApplicationTypeID, programTypeID,"
        + " recordStatus) VALUES (11611, 11601, 11801, 'RST1'), (11613, 11601, 11803, 'RST1')",
      "INSERT INTO ApplicationCategory (applicationCategoryID, name, recordStatus) VALUES (11551, 'J11', 'RST1')",
      "INSERT INTO ScreeningCategoryLink VALUES (11552, 11551, 11501, 'RST1')",
      "INSERT INTO ApplicationCategoryLink VALUES (11553, 11551, 11601, 'RST1')",
      "INSERT INTO TriageConfiguration SELECT 11901, '60', '59', '19', '18', 'RST1' WHERE NOT EXISTS"
        + " (SELECT 1 FROM TriageConfiguration WHERE recordStatus = 'RST1')",
      "INSERT INTO MotivationType (motivationTypeID, reference, name, description, requiresLogin, schemaName,"
        + " resultSchemaName, rulesetName, iegScriptID, iegScriptType, iegScriptVersion, recordStatus) VALUES"
        + " (11001, 'J11HOUSEHOLD', 'Household check', 'See what help you can get', FALSE, 'CitizenPortal',"
        + " 'MotivationResult', 'MotivationRules', 'MotivationScript', 'Motivations', 'V1', 'RST1')",
      "INSERT INTO ResultsCategory VALUES (11001, 'SUPPORT', 'Support', 'Help for your household', 'RST1')",
      "INSERT INTO ResultsPageAction VALUES (11001, 'RPAS01', 'RPA1', 'Apply online', '', 'programReference', 1,"
        + " 'RST1')");
  }

  @AfterEach
  void cleanUp() {
    ValidationHelper.clear();
    Database.rollback();
  }

  /** Answers the current page of the execution (question, value, ...) with the action; the message count. */
  private static int answer(long execution, String action, String... answers) throws Exception {
    // The message count lets a caller test validation. In motivation, the second person's page
    // sent without dateOfBirth is expected to give exactly one message.
    return CitizenFormsAPIFactory.newInstance().submitPageAnswers(Db.answers(execution, action, answers)).messages
      .size();
  }

  /** Starts a life event of the context and answers its script. */
  private StartLifeEventResult report(long context, long navigator) throws Exception {
    StartLifeEvent start = new StartLifeEvent();
    start.lifeEventContextID = context;
    start.navigatorID = navigator;
    StartLifeEventResult r = le.startLifeEvent(start);
    // The two pages are answered in this order, event details then address. The city given on the
    // second page is what the recommendation rule for intake 11601 reads.
    answer(r.scriptExecutionID, "next", "eventDate", "2024-05-01", "description", "Moved");
    answer(r.scriptExecutionID, "next", "street", "1 Main St", "city", "Norby");
    return r;
  }

  private FinishLifeEventResult finish(StartLifeEventResult r) throws Exception {
    FinishLifeEvent f = new FinishLifeEvent();
    f.scriptExecutionID = r.scriptExecutionID;
    // The page player session returned by startLifeEvent is passed as the player execution, next
    // to the script execution.
    f.playerExecutionID = r.sessionID;
    return le.finishLifeEventScript(f);
  }

  private static LifeEventContextKey context(long id) {
    LifeEventContextKey k = new LifeEventContextKey();
    k.lifeEventContextID = id;
    return k;
  }

  @Test
  void browse() throws Exception {
    Db.user("j11anna");
    String catalogue = le.listLifeEventTypesByCategory().xmlString;
    assertTrue(catalogue.contains("<title>J11 Family</title>"), catalogue);
    assertTrue(catalogue.contains("<title>Moving house</title>"), catalogue);
    long ours = 0;
    for (LifeEventDetails d : le.listLifeEventTypesForCitizenAccount().listDtls) {
      // Counts only contexts whose ID divided by 100 is 112 in long division (11201 / 100 = 112,
      // 11202 / 100 = 112), so other contexts in the database do not change the expected 2.
      ours += d.lifeEventContextID / 100 == 112 ? 1 : 0;
    }
    assertEquals(2, ours);
    // Context 11201 is expected to report that it has a ruleset. Context 11202, whose ruleSetName
    // is empty, is expected to report a generic result page.
    assertTrue(le.viewLifeEvent(context(11201)).xmlData.contains("<has-ruleset>true</has-ruleset>"));
    assertTrue(le.viewLifeEventLaunchDetails(context(11202)).xmlData
      .contains("<is-generic-result-page>true</is-generic-result-page>"));
    boolean family = false;
    for (UALifeEventCategory c : new UALifeEventAPI().listLifeEventCategories().data) {
      // Category 11301 must come back with 11202 as its first context, the only context linked to
      // it through life event type 11102.
      family |= c.lifeEventCategoryId == 11301 && c.lifeEventContexts.get(0).lifeEventContextId == 11202;
    }
    assertTrue(family);
  }

  @Test
  void reportLifeEvent() throws Exception {
    Db.user("j11anna");
    // Reports context 11202 with navigator 11010. The finished life event is expected in state
    // LES2 and linked to that navigator.
    FinishLifeEventResult done = finish(report(11202, 11010));
    assertEquals("LES2", Db.value("SELECT lifeEventState FROM LifeEvent WHERE lifeEventID = ?", done.lifeEventID));
    // no consent needed and one system: added automatically, once
    assertEquals(1L, Db.value("SELECT COUNT(*) FROM LifeEventRmtLink WHERE linkedLifeEventID = ?"
      + " AND remoteSystemID = 11901 AND dateTimeSubmitted IS NOT NULL", done.lifeEventID));
    assertEquals(11010L, Db.value("SELECT navigatorID FROM CWNavigatorLink WHERE entityID = ?", done.lifeEventID));
    Db.user("j11bert");
    // Bert may not start a review of Anna's life event, but he can report the same context himself
    // through the REST form API.
    StartReviewLifeEvent review = new StartReviewLifeEvent();
    review.lifeEventID = done.lifeEventID;
    assertThrows(AppException.class, () -> le.startReviewLifeEvent(review));
    UALifeEventAPI api = new UALifeEventAPI();
    UALifeEventContext c = new UALifeEventContext();
    c.lifeEventContextId = 11202;
    UALifeEventFormId form = api.startLifeEventForm(c);
    assertEquals("New baby", api.getLifeEventContextFromForm(form).name);
    answer(form.formId, "next", "eventDate", "2024-07-01", "description", "A daughter");
    answer(form.formId, "next", "street", "2 High St", "city", "Norby");
    long id = api.finishLifeEventForm(form).lifeEventId;
    // After finishing, the form's execution is expected to be read-only, and Bert's new life event
    // must head his history.
    assertEquals(1, Db.value("SELECT readOnly FROM IEGExecutionState WHERE executionID = ?", form.formId));
    assertEquals(id, api.listUserLifeEventHistory().data.get(0).lifeEventId);
    // an account not linked to a person is refused by the life event security checks
    Db.user("j11carl");
    assertThrows(AppException.class, () -> api.startLifeEventForm(c));
  }

  @Test
  void remoteSystems() throws Exception {
    Db.user("j11anna");
    StartLifeEventResult r = report(11201, 0);
    IsManRemoteReqd manual = new IsManRemoteReqd();
    manual.lifeEventContextID = 11201;
    // Context 11201 has consent enabled and two remote systems, so manual selection is required,
    // and both of Anna's linked systems are listed.
    assertTrue(le.isManualRemoteSystemSelectionRequired(manual).isRequired);
    FinishLifeEventResult key = new FinishLifeEventResult();
    key.lifeEventID = r.lifeEventID;
    assertEquals(2, le.listRemoteSystems(key).dtls.size());
    RemoteSystemKeyList chosen = new RemoteSystemKeyList();
    chosen.lifeEventID = r.lifeEventID;
    chosen.playerExecutionID = r.sessionID;
    // With no keyList set nothing is chosen, and the send is rejected with an informational
    // exception.
    assertThrows(InformationalException.class, () -> le.sendToRemoteSystems(chosen));
    ValidationHelper.clear();
    // Entries are separated by a tab, each an ID and a display name joined by a bar. The two
    // entries here are expected to give two submitted links.
    chosen.keyList = "11901|Housing office\t11902|Tax office";
    le.sendToRemoteSystems(chosen);
    assertEquals(2L, Db.value("SELECT COUNT(*) FROM LifeEventRmtLink WHERE linkedLifeEventID = ?"
      + " AND dateTimeSubmitted IS NOT NULL", r.lifeEventID));
    Db.user("j11bert");
    UALifeEventContext c = new UALifeEventContext();
    c.lifeEventContextId = 11201;
    UALifeEventFormId form = new UALifeEventAPI().startLifeEventForm(c);
    // Only 11901 is listed for Bert, matching his single row in CitizenWorkspaceExternalPartyLink.
    var systems = new UALifeEventAPI().listRemoteSystems(form).data;
    assertEquals(1, systems.size());
    assertEquals(11901L, systems.get(0).remoteSystemId);
  }

  @Test
  void afterLifeEvent() throws Exception {
    Db.user("j11anna");
    StartLifeEventResult r = report(11201, 0);
    finish(r);
    GetLifeEventRecommendations rec = new GetLifeEventRecommendations();
    rec.lifeEventID = r.lifeEventID;
    rec.sessionID = r.sessionID;
    String xml = le.getRecommendations(rec).recommendationsXML;
    // After finishing, the ruleset results must name the screening, the intake application (whose
    // condition reads the answered city) and the rent program.
    assertTrue(xml.contains("<name>J11 Housing check</name>") && xml.contains("<name>J11 Housing application</name>")
      && xml.contains("<name>Rent help</name>"), xml);
    ScreenKey screen = new ScreenKey();
    screen.lifeEventID = r.lifeEventID;
    screen.sessionID = r.sessionID;
    screen.screeningID = 11501;
    // Each choice returns page parameters naming the chosen screening or application ID.
    assertEquals("&screeningID=11501", le.screenFromRecommendations(screen).pageParams);
    ApplyKey apply = new ApplyKey();
    apply.lifeEventID = r.lifeEventID;
    apply.sessionID = r.sessionID;
    apply.applicationID = 11601;
    assertEquals("&applicationID=11601", le.applyFromRecommendations(apply).pageParams);
    // The baby report is finished and then viewed with the first report's session ID. Its
    // post-submit XML must name a motivation whose state is MOTS10002.
    FinishLifeEventResult baby = finish(report(11202, 0));
    baby.sessionID = r.sessionID;
    String post = le.viewLifeEventPostSubmit(baby).xmlData;
    // Keeps only the digits between the motivation-id tags. Because . does not match line breaks
    // without DOTALL, this works only if the XML is one line; for example,
    // "<a><motivation-id>42</motivation-id></a>" becomes "42".
    String motivation = post.replaceAll(".*<motivation-id>(\\d+)</motivation-id>.*", "$1");
    assertEquals("MOTS10002", Db.value("SELECT state FROM Motivation WHERE motivationID = ?", Long.valueOf(motivation)));
    // At least the two life events finished in this test must be listed.
    assertTrue(le.listSubmittedLifeEvents().listDtls.size() >= 2);
    Db.user("j11bert");
    // Bert may not read the recommendations of Anna's life event.
    assertThrows(AppException.class, () -> le.getRecommendations(rec));
  }

  @Test
  void motivation() throws Exception {
    Db.user("j11anna");
    Motivation m = MotivationFactory.newInstance();
    SetupMotivationKey setup = new SetupMotivationKey();
    setup.motivationType = "J11HOUSEHOLD";
    setup.navigatorID = 11010;
    // Setup returns the motivation ID and a page player ID. The script is started with both and
    // answered as a household of two people.
    SetupMotivationResult set = m.setupMotivation(setup);
    long id = set.motivationID;
    StartMotivationScriptKey start = new StartMotivationScriptKey();
    start.motivationID = id;
    start.sessionID = set.pagePlayerID;
    long script = m.startMotivationScript(start).iegExecutionID;
    answer(script, "add", "personID", "1", "firstName", "Anna", "lastName", "Holm", "gender", "GEN1",
      "dateOfBirth", "1980-05-04");
    // Person 2 is sent first without dateOfBirth, which gives one message, so the page is answered
    // again with it.
    assertEquals(1, answer(script, "next", "personID", "2", "firstName", "Olle", "lastName", "Holm", "gender", "GEN2"));
    answer(script, "next", "personID", "2", "firstName", "Olle", "lastName", "Holm", "gender", "GEN2",
      "dateOfBirth", "1950-02-03");
    MotivationKey key = new MotivationKey();
    key.motivationID = id;
    m.createMotivationResults(key);
    ResultActionKey action = new ResultActionKey();
    action.motivationID = id;
    action.resultReference = "HOUSEHOLDSUPPORT";
    // The action data for reference HOUSEHOLDSUPPORT must list Anna by ID and gender with an age,
    // and carry both the MRMS01 and MRMS02 statuses.
    String result = m.getResultActionData(action).xmlData;
    assertTrue(result.contains("name=\"Anna\" id=\"1\" gender=\"GEN1\" age=\"") && result.contains("status=\"MRMS01\"")
      && result.contains("status=\"MRMS02\""), result);
    assertTrue(m.getResultsPageData(key).xmlData.contains("<person name=\"Olle\" id=\"2\""));
    LaunchIntakeFromMotivationKey launch = new LaunchIntakeFromMotivationKey();
    launch.motivationID = id;
    launch.programReference = "HOUSEHOLDSUPPORT";
    // Program reference HOUSEHOLDSUPPORT is program type 11803, which is linked to application
    // type 11601, so the page parameters must start with both IDs.
    assertTrue(CitizenWorkspaceFactory.newInstance().launchIntakeFromMotivation(launch).pageParams
      .startsWith("&applicationID=11601&programID=11803"));
    UAMotivationType type = new UAMotivationsAPI().listMotivationTypes().data.stream()
      .filter(t -> t.motivationTypeId == 11001).findFirst().get();
    assertEquals("Household check", type.name);
    // Creating results a second time for the same motivation throws, and Bert may not read Anna's
    // results.
    assertThrows(AppRuntimeException.class, () -> m.createMotivationResults(key));
    Db.user("j11bert");
    assertThrows(AppRuntimeException.class, () -> m.getResultsPageData(key));
  }

  @Test
  void takeOverMotivation() throws Exception {
    // j11gen1 is seeded with type EUT3 and empty names, and has no account row.
    Db.user("j11gen1");
    UAMotivationType type = new UAMotivationType();
    type.motivationTypeId = 11001;
    UAMotivationIEGKey key = new UAMotivationsAPI().setupAndStartMotivation(type);
    // a user with an account takes it over after login; then no one may take it from that user
    Db.user("j11carl");
    new UAMotivationsAPI().changeOwnershipOfMotivations(key);
    assertEquals("j11carl", Db.value("SELECT username FROM Motivation WHERE scriptExecutionID = ?", key.iegExecutionID));
    // j11public has no ExternalUser or account row in the seed.
    Db.user("j11public");
    assertThrows(AppException.class, () -> new UAMotivationsAPI().changeOwnershipOfMotivations(key));
  }
}
