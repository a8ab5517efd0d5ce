/*
 * Exercises the citizen workspace facades against seeded database rows. The areas covered are
 * landing and home pages, languages and contrast mode, the page player's stored pages and back
 * button, local office search for PDF forms and programs, and PDF form download. Each test seeds
 * its own rows with IDs in the 85xx range, names a user through Db.user, and checks XML strings or
 * result fields. Only j8home gets an account row, seeded once for the class. The tests that
 * compare account and no-account behaviour rely on j8homeless having none.
 */
package norvora.citizenworkspace.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import norvora.Db;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceFactory;
import norvora.citizenworkspace.facade.fact.LocalOfficeSearchFactory;
import norvora.citizenworkspace.facade.fact.PagePlayerEngineFactory;
import norvora.citizenworkspace.facade.intf.CitizenWorkspace;
import norvora.citizenworkspace.facade.intf.LocalOfficeSearch;
import norvora.citizenworkspace.facade.intf.PagePlayerEngine;
import norvora.citizenworkspace.facade.struct.BackButtonVisibilityKey;
import norvora.citizenworkspace.facade.struct.CompletedFormKey;
import norvora.citizenworkspace.facade.struct.ContrastModeDetails;
import norvora.citizenworkspace.facade.struct.GetPageKey;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.ScreeningProgramFormKey;
import norvora.citizenworkspace.facade.struct.SearchPDFFormOfficeKey;
import norvora.citizenworkspace.facade.struct.SearchProgramTypeOfficeKey;
import norvora.citizenworkspace.facade.struct.SetupIntakeDetails;
import norvora.citizenworkspace.facade.struct.SetupScreeningDetails;
import norvora.citizenworkspace.facade.struct.StartIntakeScriptKey;
import norvora.citizenworkspace.facade.struct.StartScreeningScriptKey;
import norvora.citizenworkspace.facade.struct.StorePageKey;
import norvora.citizenworkspace.message.PAGEPLAYERENGINE;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.core.impl.EnvVars;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.CodeTable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Portal pages: home and landing, the page player, local offices and PDF forms. */
class PortalPagesJobsTest {

  /**
   * JUnit Jupiter creates a new test instance per test method by default, so these facades are
   * built fresh for every test and hold no state between tests.
   */
  private final CitizenWorkspace cw = CitizenWorkspaceFactory.newInstance();

  private final PagePlayerEngine player = PagePlayerEngineFactory.newInstance();

  /**
   * Runs after every test, whether it passed or failed.
   */
  @AfterEach
  void cleanUp() {
    ValidationHelper.clear();
    Database.rollback();
    // landingAndLinksFollowSettings turns triage off and pagePlayerChecks maps page J8Broken to a
    // processor class. Both are set back to null here, so landingPageOffersTheActiveLanguages,
    // which expects triage displayed, does not see them.
    Configuration.setProperty(EnvVars.ENV_CW_TRIAGE_ENABLED, null);
    Configuration.setProperty("norvora.citizenworkspace.page.data.processor.J8Broken", null);
  }

  private static ContrastModeDetails contrast(String mode) {
    ContrastModeDetails d = new ContrastModeDetails();
    d.contrastMode = mode;
    return d;
  }

  /**
   * A null fields string gives empty page data rather than an empty PageData element. For example,
   * page(0, "J8Broken", null) sends "", while "<field id=\"q\">Kings</field>" is sent as
   * "<PageData><field id=\"q\">Kings</field></PageData>".
   */
  private static StorePageKey page(long player, String name, String fields) {
    StorePageKey k = new StorePageKey();
    k.playerExecutionID = player;
    k.pageName = name;
    k.pageData = fields == null ? "" : "<PageData>" + fields + "</PageData>";
    return k;
  }

  /**
   * Runs once before all tests of the class. Account 8501 belongs to j8home, locale j8a has 'RST1'
   * and locale j8b has 'RST2'.
   */
  @BeforeAll
  static void accountAndLanguages() throws Exception {
    Db.sql("INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (8501, 'j8home')",
      "INSERT INTO CitizenWorkspaceLocale VALUES (8501, 'j8a', 'Lang A', 'RST1'), (8502, 'j8b', 'Lang B', 'RST2')");
  }

  @Test
  void landingPageOffersTheActiveLanguages() throws Exception {
    Db.user("j8home");
    String landing = cw.getLandingPageData().xmlData;
    // The triage property is unset in this test, so triage is expected to be displayed for a user
    // with an account row.
    assertTrue(landing.contains("<logged-in-user>true</logged-in-user><display-triage>true</display-triage>"));
    // Only the 'RST1' locale may appear as an option value; the 'RST2' one must not.
    assertTrue(landing.contains("value=\"j8a\"") && !landing.contains("value=\"j8b\""));
  }

  @Test
  void languages() throws Exception {
    Db.user("j8home");
    assertTrue(cw.listLanguages().languageDetails.contains("display-value=\"Lang A\""));
  }

  @Test
  void homePageEndsTheSessionOfAUserWithoutAccount() throws Exception {
    Db.user("j8home");
    // The same call gives opposite answers: j8home has an account row and keeps the session,
    // j8homeless has none and is told to end it.
    assertFalse(cw.getHomePage().isEndSession);
    Db.user("j8homeless");
    assertTrue(cw.getHomePage().isEndSession);
  }

  @Test
  void citizenHomeIsResolvedForAccountsOnly() throws Exception {
    Db.user("j8home");
    // An account holder is sent to the StandardUser_home page, while a user without an account row
    // gets an end-session result instead of a page.
    assertEquals("StandardUser_home", cw.resolveCitizenHome(new PlayerIDKey()).nextPage);
    Db.user("j8homeless");
    assertTrue(cw.resolveCitizenHome(new PlayerIDKey()).isEndSession);
  }

  @Test
  void contrastModeIsKeptForAccountsOnly() throws Exception {
    Db.user("j8home");
    // The high setting is stored for j8home and read back. For j8homeless the same call is made,
    // but the read gives standard, so nothing is kept for a user without an account.
    cw.processContrastMode(contrast("high"));
    assertEquals("high", cw.getContrastMode(new ContrastModeDetails()).contrastMode);
    Db.user("j8homeless");
    cw.processContrastMode(contrast("high"));
    assertEquals("standard", cw.getContrastMode(new ContrastModeDetails()).contrastMode);
  }

  @Test
  void landingAndLinksFollowSettings() throws Exception {
    Db.user("j8homeless");
    // With triage set to the no value, both the landing data and the home page links report triage
    // disabled, here for a user without an account.
    Configuration.setProperty(EnvVars.ENV_CW_TRIAGE_ENABLED, EnvVars.ENV_VALUE_NO);
    assertTrue(cw.getLandingPageData().xmlData.contains("<display-triage>false</display-triage>"));
    assertTrue(cw.getHomePageLinks().xmlData.contains("<triage enabled=\"false\"/>"));
  }

  @Test
  void pagePlayer() throws Exception {
    // Screening type 8511 is the application ID chosen on the ScreeningSelectApplication page
    // further down.
    Db.sql("INSERT INTO ScreeningType (screeningTypeID, name, displayOrder, rescreenInd, programSelectionInd,"
      + " recordStatus) VALUES (8511, 'J8 check', 1, FALSE, TRUE, 'RST1')");
    Db.user("j8player");
    // A GetPageKey with no fields set still returns page XML naming the current user.
    assertTrue(player.getPage(new GetPageKey()).pageData.contains("username=\"j8player\""));
    SetupScreeningDetails setup = new SetupScreeningDetails();
    long id = cw.setupScreening(setup).playerID;
    BackButtonVisibilityKey back = new BackButtonVisibilityKey();
    back.playerID = id;
    back.pageName = "ScreeningSelectProgram";
    // The back button on ScreeningSelectProgram is hidden while nothing has been stored for this
    // player. Storing the application choice below makes it visible.
    assertTrue(cw.getBackButtonVisibility(back).xmlData.contains("false"));
    String field = "<field id=\"applicationID\">8511</field>";
    assertEquals("ScreeningSelectProgram", player.storePage(page(id, "ScreeningSelectApplication", field)).nextPage);
    assertTrue(cw.getBackButtonVisibility(back).xmlData.contains("true"));
    // The fields arrive with q first, yet the expected parameters list pdfFormID before q, each
    // written as &name=value.
    assertEquals("&pdfFormID=8&q=Kings", player.storePage(page(id, "SearchOffice",
      "<field id=\"q\">Kings</field><field id=\"pdfFormID\">8</field>")).pageParams);
    // Choosing LOGIN on this page is expected to write the SUBMIT process phase into the
    // executionInfo stored for the player.
    player.storePage(page(id, "SubmitAppCreateAccountLoginOrContinue", "<field id=\"SELECTION\">LOGIN</field>"));
    assertTrue(Db.value("SELECT executionInfo FROM PagePlayerState WHERE playerID = ?", id).toString()
      .contains("<CwsProcessPhase value=\"SUBMIT\"/>"));
  }

  @Test
  void pagePlayerChecks() throws Exception {
    Db.user("j8player");
    // A page name with no processor is not an error here: storePage returns an empty nextPage,
    // even for player 0.
    assertEquals("", player.storePage(page(0, "J8NoSuchPage", null)).nextPage);
    // An empty SELECTION on SaveSubmitOrExit is rejected with an informational exception rather
    // than a next page.
    assertThrows(InformationalException.class,
      () -> player.storePage(page(0, "SaveSubmitOrExit", "<field id=\"SELECTION\"></field>")));
    // Maps page J8Broken to a class name the test expects not to load. Storing that page must then
    // fail with an AppException carrying ERR_INTERNAL.
    Configuration.setProperty("norvora.citizenworkspace.page.data.processor.J8Broken", "norvora.NoSuchProcessor");
    assertEquals(PAGEPLAYERENGINE.ERR_INTERNAL,
      assertThrows(AppException.class, () -> player.storePage(page(0, "J8Broken", null))).getCatEntry());
  }

  /**
   * Searches the offices of PDF form 8561 by county and zip code and returns the address HTML of
   * the first result.
   */
  private static String pdfOffice(String county, String zip) throws Exception {
    SearchPDFFormOfficeKey k = new SearchPDFFormOfficeKey();
    k.pdfFormID = 8561;
    k.county = county;
    k.zipCode = zip;
    return LocalOfficeSearchFactory.newInstance().searchPDFFormOffice(k).dtls.get(0).addressDetails;
  }

  @Test
  void localOffices() throws Exception {
    // Three locations are seeded (Elm 8561, Oak 8562, Main 8563); only Elm has a working pattern,
    // 09:00 to 17:00, plus a non-standard entry for dayNumber 2. The form's default office is
    // Main, and its office links use IDs 8561 and 8562. ServiceAreaLink ties J8Elm to area 8561,
    // and J8Oak and ZIP2 to area 8562. Program type 8561 defaults to Main and has one office link,
    // to Oak.
    Db.sql("INSERT INTO Address (addressID, addressData) VALUES (8561, 'ADD1=1 Elm St'), (8562, 'ADD1=2 Oak St'),"
      + " (8563, 'ADD1=3 Main Sq')",
      "INSERT INTO Location (locationID, name, organisationID, addressID, phoneNumberID, emailAddressID)"
      + " VALUES (8561, 'J8 Elm', 0, 8561, 0, 0), (8562, 'J8 Oak', 0, 8562, 0, 0), (8563, 'J8 Main', 0, 8563, 0, 0)",
      "INSERT INTO WorkingPattern (workingPatternID, locationID, workingHoursType, recordStatusCode, defaultStartTime,"
      + " defaultEndTime) VALUES (8561, 8561, 'WHT1', 'RST1', TIMESTAMP '2000-01-01 09:00:00',"
      + " TIMESTAMP '2000-01-01 17:00:00')",
      "INSERT INTO NonStandardWorkingPattern (nonStandardWorkingPatternID, workingPatternID, dayNumber,"
      + " nonStandardTypeCode, recordStatusCode) VALUES (8561, 8561, 2, 'WPT2', 'RST1')",
      "INSERT INTO PDFForm (pdfFormID, name, description, pdfFormResourceName, defaultLocalOfficeID, recordStatus)"
      + " VALUES (8561, 'J8 form', 'd', 'J8Form.pdf', 8563, 'RST1')",
      "INSERT INTO PDFFormOfficeServiceAreaLink VALUES (8561, 8561, 8561, 8561, 'RST1'), (8562, 8561, 8562, 8562,"
      + " 'RST1')",
      "INSERT INTO ServiceAreaLink (serviceAreaLinkID, serviceAreaID, relatedType, relatedCode, recordStatus) VALUES"
      + " (8561, 8561, 'SAL1', 'J8Elm', 'RST1'), (8562, 8562, 'SAL1', 'J8Oak', 'RST1'), (8563, 8562, 'SAL2', 'ZIP2',"
      + " 'RST1')",
      "INSERT INTO ProgramType (programTypeID, name, defaultLocationID, recordStatus) VALUES (8561, 'J8', 8563,"
      + " 'RST1')",
      "INSERT INTO ProgramOfficeServiceAreaLink (programOfficeServiceAreaLinkID, programTypeID, serviceAreaID,"
      + " locationID, recordStatus) VALUES (8561, 8561, 8562, 8562, 'RST1')");
    // Day names come from the DAYOFWEEK code table as "DW" plus Calendar.DAY_OF_WEEK, which runs
    // from 1 for Sunday to 7 for Saturday. On a Tuesday, for example, today reads code DW3 and
    // tomorrow DW4.
    Calendar day = Calendar.getInstance();
    String today = CodeTable.getOneItem("DAYOFWEEK", "DW" + day.get(Calendar.DAY_OF_WEEK));
    day.add(Calendar.DATE, 1);
    String tomorrow = CodeTable.getOneItem("DAYOFWEEK", "DW" + day.get(Calendar.DAY_OF_WEEK));
    // County J8Elm leads to the Elm office. Its HTML must start with the bold name and show
    // today's hours as 09:00 - 17:00 and tomorrow as Closed, each line ending in <br>.
    String elm = pdfOffice("J8Elm", "10002");
    assertTrue(elm.startsWith("<b>J8 Elm</b>")
      && elm.contains("<br>" + today + " : 09:00 - 17:00 <br>" + tomorrow + " : Closed <br>"), elm);
    // With no county, zip 10002 is expected to reach Oak. Zip 90210, which no seeded row names, is
    // expected to give the form's default office, Main.
    assertTrue(pdfOffice("", "10002").startsWith("<b>J8 Oak</b>"));
    assertTrue(pdfOffice("", "90210").startsWith("<b>J8 Main</b>"));
    LocalOfficeSearch search = LocalOfficeSearchFactory.newInstance();
    SearchProgramTypeOfficeKey p = new SearchProgramTypeOfficeKey();
    p.programTypeID = 8561;
    p.county = "";
    // The zip code is the four-letter text "null", not a Java null. With an empty county the
    // search answers with a prompt for a zip code instead of an office address.
    p.zipCode = "null";
    assertEquals("Please enter a zip code to find your local office.",
      search.searchProgramTypeOffice(p).dtls.get(0).addressDetails);
    // Oak, seeded as an office above, is expected in the list of active offices.
    assertTrue(search.listActive().xmlData.contains("J8 Oak"));
  }

  @Test
  void pdfForms() throws Exception {
    // Form 8571 is linked to both program types. Application type 8571 names that form, while type
    // 8572 has pdfFormID 0. Applications 8571 and 8572, both entered by j8forms, use these two
    // types.
    Db.sql("INSERT INTO ProgramType (programTypeID, name, url, recordStatus) VALUES (8571, 'J8 Food', 'f', 'RST1'),"
      + " (8572, 'J8 Cash', 'c', 'RST1')",
      "INSERT INTO PDFForm (pdfFormID, name, description, pdfFormResourceName, defaultLocalOfficeID, recordStatus)"
      + " VALUES (8571, 'J8 Food form', 'd', 'J8Food.pdf', 0, 'RST1')",
      "INSERT INTO PDFFormProgramLink VALUES (8571, 8571, 8571, 'RST1'), (8572, 8571, 8572, 'RST1')",
      "INSERT INTO IntakeApplicationType (intakeApplicationTypeID, name, pdfFormID, intakeScriptID, intakeSchemaName,"
      + " recordStatus) VALUES (8571, 'J8 Food', 8571, 'IntakeScript', 'CitizenPortal', 'RST1'), (8572, 'J8 Plain', 0,"
      + " 'IntakeScript', 'CitizenPortal', 'RST1')",
      "INSERT INTO ScreeningType (screeningTypeID, name, displayOrder, rescreenInd, programSelectionInd,"
      + " screeningScriptID, screeningSchemaName, recordStatus) VALUES (8571, 'J8', 1, FALSE, TRUE, 'ScreeningScript',"
      + " 'CitizenPortal', 'RST1')",
      "INSERT INTO DatastoreEntity (id, schemaName, parentID, entityType) VALUES (8571, 'CitizenPortal', 0,"
      + " 'Application')",
      "INSERT INTO IntakeApplication (intakeApplicationID, intakeApplicationTypeID, reference, rootEntityID,"
      + " schemaName, enteredByUser) VALUES (8571, 8571, 'J8-1', 8571, 'CitizenPortal', 'j8forms'), (8572, 8572,"
      + " 'J8-2', 8571, 'CitizenPortal', 'j8forms')");
    Db.user("j8forms");
    assertTrue(cw.listForms().result.contains("<label>J8 Food form</label><uri>J8Food.pdf</uri>"));
    // The two linked programs of form 8571 are expected in one string, joined by a newline with
    // Food before Cash.
    assertTrue(cw.getApplyOnlinePageData().detailsList.stream().anyMatch(d -> d.programs.equals("J8 Food\nJ8 Cash")));
    CompletedFormKey form = new CompletedFormKey();
    form.intakeApplicationID = 8571;
    // Application 8571's type names form 8571, so the file name is that form's resource,
    // J8Food.pdf. Application 8572's type has pdfFormID 0, and its name is built from the
    // reference instead: J8-2 plus .pdf.
    assertEquals("J8Food.pdf", cw.getCompletedForm(form).fileName);
    form.intakeApplicationID = 8572;
    assertEquals("J8-2.pdf", cw.getCompletedForm(form).fileName);

    PlayerIDKey intake = new PlayerIDKey();
    // An intake player is set up and its script started for application type 8571 and program
    // 8571. The player then reports form 8571 and must produce non-empty form content.
    intake.playerID = cw.setupIntake(new SetupIntakeDetails()).playerID;
    StartIntakeScriptKey start = new StartIntakeScriptKey();
    start.intakeApplicationTypeID = 8571;
    start.programTypeIDs = "8571";
    start.playerExecutionID = intake.playerID;
    cw.startIntakeScript(start);
    assertEquals(8571L, cw.getPDFFormId(intake).pdfFormID);
    assertTrue(cw.getCompletedApplicationForm(intake).content.copyBytes().length > 0);

    ScreeningProgramFormKey screening = new ScreeningProgramFormKey();
    // A screening player started for screening type 8571 is asked for form 8571 and gets that
    // form's resource name.
    screening.playerID = cw.setupScreening(new SetupScreeningDetails()).playerID;
    screening.pdfFormID = 8571;
    StartScreeningScriptKey scr = new StartScreeningScriptKey();
    scr.screeningTypeID = 8571;
    scr.playerExecutionID = screening.playerID;
    cw.startScreeningScript(scr);
    assertEquals("J8Food.pdf", cw.getScreeningProgramForm(screening).fileName);
  }

  @Test
  void completedFormOnlyForItsOwner() throws Exception {
    // Application 8581 is entered by j8forms. Asking for it as j8other must raise
    // ERR_UNAUTHORISED_ACCESS rather than return the form.
    Db.sql("INSERT INTO IntakeApplication (intakeApplicationID, intakeApplicationTypeID, reference, enteredByUser)"
      + " VALUES (8581, 0, 'J8-3', 'j8forms')");
    Db.user("j8other");
    CompletedFormKey form = new CompletedFormKey();
    form.intakeApplicationID = 8581;
    assertEquals(CITIZENWORKSPACE.ERR_UNAUTHORISED_ACCESS,
      assertThrows(AppException.class, () -> cw.getCompletedForm(form)).getCatEntry());
  }
}
