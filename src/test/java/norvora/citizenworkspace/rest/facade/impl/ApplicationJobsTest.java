/*
 * Tests applying for benefits end to end, through the CitizenWorkspace facade, the REST form and
 * application APIs and the IEG engine API. It covers starting an intake, answering and finishing
 * pages, submitting a partly answered form, listing drafts and submitted applications, leaving a
 * script before and after it completes, withdrawing programs and the rules on pending programs,
 * partial submission and form ownership. @BeforeAll loads the program types, two application
 * types, a withdrawal reason and two citizen workspace users, one linked to a person. The helpers
 * turn flat question/value arrays into page answers and chain the form calls. After each test,
 * validation messages are cleared and the database is rolled back.
 */
package norvora.citizenworkspace.rest.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import norvora.Db;
import norvora.citizenaccount.facade.fact.CitizenAccountFactory;
import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceFactory;
import norvora.citizenworkspace.facade.intf.CitizenWorkspace;
import norvora.citizenworkspace.facade.struct.ApplicationKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.SetupIntakeDetails;
import norvora.citizenworkspace.facade.struct.StartIntakeScriptKey;
import norvora.citizenworkspace.facade.struct.StartPublicIntakeScriptKey;
import norvora.citizenworkspace.facade.struct.StartSubmissionScriptKey;
import norvora.citizenworkspace.facade.struct.WithdrawalRequestDetails;
import norvora.citizenworkspace.rest.facade.fact.ApplicationAPIFactory;
import norvora.citizenworkspace.rest.facade.fact.IntakeApplicationFormAPIFactory;
import norvora.citizenworkspace.rest.facade.intf.IntakeApplicationFormAPI;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationCreationDetails;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormAnswerList;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormIdentifier;
import norvora.citizenworkspace.rest.facade.struct.UAFormAnswerValue;
import norvora.citizenworkspace.rest.facade.struct.UAIEGScriptDetails;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineApplicationProgram;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormAnswerList;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalRequest;
import norvora.citizenworkspace.rest.message.RESTAPIERRORMESSAGES;
import norvora.ieg.rest.facade.fact.IEGEngineAPIFactory;
import norvora.ieg.rest.facade.struct.IEGPageKey;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.ValidationHelper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Applying for benefits: start, fill in, submit, my applications, leave a script, withdraw. */
class ApplicationJobsTest {

  /**
   * Each array is a flat list of question id and value pairs, sent as the answers of one page.
   * PERSON, INCOME and ADDRESS fill the intake script in that order, and DECLARATION fills the
   * submission script.
   */
  private static final String[] PERSON = {"firstName", "Ann", "lastName", "Lee", "gender", "F",
    "dateOfBirth", "19850101"};
  private static final String[] INCOME = {"incomeType", "Wages", "amount", "1200"};
  private static final String[] ADDRESS = {"street", "Main", "city", "Springfield"};
  private static final String[] DECLARATION = {"consentGiven", "true", "signature", "Ann Lee"};

  private final IntakeApplicationFormAPI forms = IntakeApplicationFormAPIFactory.newInstance();
  private final CitizenWorkspace cw = CitizenWorkspaceFactory.newInstance();

  @BeforeAll
  static void configuration() throws Exception {
    Db.sql("INSERT INTO ProgramType (programTypeID, programTypeReference, name, recordStatus) VALUES"
        + " (9001, 'J9FOOD', 'Food help', 'RST1'), (9002, 'J9CASH', 'Cash help', 'RST1'),"
        + " (9003, 'J9RENT', 'Rent help', 'RST1')",
      "INSERT INTO IntakeApplicationType (intakeApplicationTypeID, name, submitOnCompletionInd, programSelectionInd,"
        + " intakeScriptID, submissionScriptID, intakeSchemaName, subConfirmPageTitle, subConfirmPageText,"
        + " recordStatus) VALUES (9001, 'Benefits application', FALSE, TRUE, 'IntakeScript', 'SubmissionScript',"
        + " 'CitizenPortal', 'Thank you', 'We got it', 'RST1'), (9002, 'Housing application', TRUE, FALSE,"
        + " 'IntakeScript', 'SubmissionScript', 'CitizenPortal', '', '', 'RST1')",
      "INSERT INTO ApplicationTypeProgramLink (applicationTypeProgramLinkID, intakeApplicationTypeID, programTypeID,"
        + " displayOrder, recordStatus) VALUES (9001, 9001, 9001, 1, 'RST1'), (9002, 9001, 9002, 2, 'RST1'),"
        + " (9003, 9002, 9003, 1, 'RST1')",
      "INSERT INTO WithdrawalRequestReason (withdrawalRequestReasonID, intakeApplicationTypeID, reasonCode,"
        + " recordStatus) VALUES (9001, 9001, 'WRR1', 'RST1')",
      "INSERT INTO ExternalUser (userName, password, type, firstname, surname, applicationCode) VALUES"
        + " ('j9ann', 'x', 'EUT2', 'Ann', 'Lee', 'AC1'), ('j9bob', 'x', 'EUT2', 'Bob', 'Berg', 'AC1')",
      "INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (9001, 'j9ann'),"
        + " (9002, 'j9bob')",
      "INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType, statusCode) VALUES"
        + " (9002, 'Bob Berg', 'RL1', 'RST1')");
    Db.link("j9bob", 9002);
  }

  @AfterEach
  void cleanUp() {
    ValidationHelper.clear();
    Database.rollback();
  }

  /**
   * Bypasses the form API and sends the answers with the "next" action straight to the IEG engine
   * for the given execution, the way the facade-driven test needs.
   */
  private static void answer(long execution, String... answers) throws Exception {
    IEGEngineAPIFactory.newInstance().submitAnswers(Db.answers(execution, "next", answers));
  }

  /** The answers (question, value, ...) as a form takes them. */
  private static List<UAFormAnswerValue> values(String... answers) {
    // Reads the pairs two at a time, so an odd-length array fails with
    // ArrayIndexOutOfBoundsException on its last value. For example, {"city", "Springfield"} gives
    // one answer with questionId city and value Springfield.
    List<UAFormAnswerValue> list = new ArrayList<>();
    for (int i = 0; i < answers.length; i += 2) {
      UAFormAnswerValue a = new UAFormAnswerValue();
      a.questionId = answers[i];
      a.value = answers[i + 1];
      list.add(a);
    }
    return list;
  }

  /**
   * The form id it returns is also used by the tests as the script execution id in
   * CitizenScriptInfo and IEGExecutionState queries.
   */
  private long startForm(long type, long... programs) throws Exception {
    UAOnlineApplicationType t = new UAOnlineApplicationType();
    t.application_type_id = type;
    for (long p : programs) {
      UAOnlineApplicationProgram program = new UAOnlineApplicationProgram();
      program.programId = p;
      t.programs.add(program);
    }
    return forms.startApplicationForm(t).application_form_id;
  }

  /**
   * Returns how many validation messages the page gave back, so 0 means the page was accepted.
   */
  private int answerForm(long form, String... answers) throws Exception {
    UAApplicationFormAnswerList list = new UAApplicationFormAnswerList();
    list.application_form_id = form;
    list.action = "next";
    list.answers.addAll(values(answers));
    return forms.submitIntakeApplicationFormPageAnswers(list).messages.size();
  }

  /**
   * The partial flag asks for a submission while the intake script is not yet complete. Type 9002
   * refuses this.
   */
  private static UAApplicationFormIdentifier form(long id, boolean partial) {
    UAApplicationFormIdentifier f = new UAApplicationFormIdentifier();
    f.application_form_id = id;
    f.isPartialApplication = partial;
    return f;
  }

  /** Submits a partly answered form: the application's id. */
  private long submitPartly(long form) throws Exception {
    // Only the PERSON page is answered before submitting, so the application is created from a
    // partly answered intake form.
    answerForm(form, PERSON);
    long submission = forms.startSubmissionForm(form(form, true)).submission_form_id;
    UASubmissionFormAnswerList list = new UASubmissionFormAnswerList();
    list.submission_form_id = submission;
    list.action = "next";
    list.answers.addAll(values(DECLARATION));
    forms.submitSubmissionFormPageAnswers(list);
    UAApplicationCreationDetails creation = new UAApplicationCreationDetails();
    creation.application_form_id = form;
    creation.submission_form_id = submission;
    return forms.createApplicationFromOnlineForm(creation).application_id;
  }

  /** The first column of the first row as a number: a count or an id. */
  private static long number(String query, Object... params) throws Exception {
    // Db.value can return different numeric types for counts and ids, so going through Number
    // gives a long to compare against.
    return ((Number) Db.value(query, params)).longValue();
  }

  private static void assertFails(CatEntry expected, Executable call) {
    // Compares the catalog entry of the thrown AppException, not its text, so the check holds
    // whatever the message wording is.
    assertEquals(expected, assertThrows(AppException.class, call).getCatEntry());
  }

  @Test
  void startAnApplication() throws Exception {
    Db.user("j9ann");
    SetupIntakeDetails setup = new SetupIntakeDetails();
    // The player from setupIntake is the session that the intake script and the public link are
    // tied to.
    long player = cw.setupIntake(setup).playerID;
    ApplicationKey type = new ApplicationKey();
    type.applicationID = 9001;
    type.playerID = player;
    String programs = cw.listPrograms(type).xmlString;
    assertTrue(programs.contains("<program canApply=\"true\" id=\"9001\">")
      && programs.contains("<program canApply=\"true\" id=\"9002\">"), programs);
    StartIntakeScriptKey start = new StartIntakeScriptKey();
    start.intakeApplicationTypeID = 9001;
    // The programs go in as one comma-separated string of program type ids.
    start.programTypeIDs = "9001,9002";
    start.playerExecutionID = player;
    long execution = cw.startIntakeScript(start).iegExecutionID;
    // The new script is recorded with status CSS01 and type OST04 against application type 9001.
    assertEquals("CSS01", Db.value("SELECT status FROM CitizenScriptInfo WHERE scriptExecutionID = ?"
      + " AND scriptType = 'OST04' AND applicationRelatedID = 9001", execution));
    // Counts the IntakeProgram entities under the execution's root datastore entity, one for each
    // chosen program: 2 for "9001,9002" and 1 for "9002".
    String programsOf = "SELECT COUNT(*) FROM IEGExecutionState x JOIN DatastoreEntity e ON e.parentID ="
      + " x.rootEntityID WHERE x.executionID = ? AND e.entityType = 'IntakeProgram'";
    assertEquals(2, number(programsOf, execution));
    // the public start link keeps the programs and the session it is given
    StartPublicIntakeScriptKey link = new StartPublicIntakeScriptKey();
    link.intakeApplicationTypeID = 9001;
    link.programTypeIDs = "9002";
    link.playerExecutionID = player;
    String url = cw.getStartIntakeScriptURI(link).intakeScriptURL;
    assertTrue(url.endsWith("&id=" + player), url);
    // The URL holds the new execution id before the session parameter, so the regex keeps the
    // digits after executionID= up to the next "&", for example "…executionID=123&id=45" gives
    // 123.
    long linked = Long.parseLong(url.replaceAll(".*executionID=(\\d+)&.*", "$1"));
    assertEquals(1, number(programsOf, linked));
  }

  @Test
  void fillInTheForm() throws Exception {
    Db.user("j9ann");
    long form = startForm(9001, 9001, 9002);
    // Answering only firstName leaves lastName, gender and dateOfBirth from the PERSON page, which
    // gives 3 messages.
    assertEquals(3, answerForm(form, "firstName", "Ann"));
    assertEquals(0, answerForm(form, PERSON));
    assertEquals(0, answerForm(form, INCOME));
    assertEquals(0, answerForm(form, ADDRESS));
    // Reads back the stored city answer through the execution's root entity to show that the page
    // answers reached the datastore.
    assertEquals("Springfield", Db.value("SELECT a.value FROM DatastoreAttribute a JOIN DatastoreEntity e ON"
      + " e.id = a.entityID JOIN IEGExecutionState x ON x.rootEntityID = e.parentID WHERE x.executionID = ?"
      + " AND a.name = 'city'", form));
    // Type 9001 has a submission script, so finishing the intake reports one.
    assertTrue(forms.finishApplicationForm(form(form, false)).hasSubmissionForm);
    // a finished form is kept as a draft
    assertEquals("CSS02", Db.value("SELECT status FROM CitizenScriptInfo WHERE scriptExecutionID = ?", form));
    // the script player's hook points keep other citizens out
    Db.user("j9bob");
    // j9bob asks for a page of j9ann's form and is turned away with 403.
    IEGPageKey page = new IEGPageKey();
    page.executionId = form;
    assertFails(RESTAPIERRORMESSAGES.HTTP_403_FORBIDDEN,
      () -> IEGEngineAPIFactory.newInstance().getCurrentPage(page));
  }

  @Test
  void submitAnApplicationWithTwoPrograms() throws Exception {
    Db.user("j9ann");
    // Both chosen programs become IntakeProgramApplication rows with status IPAS1.
    long application = submitPartly(startForm(9001, 9001, 9002));
    assertEquals(2, number("SELECT COUNT(*) FROM IntakeProgramApplication WHERE intakeApplicationID = ?"
      + " AND status = 'IPAS1'", application));
    // After submission, two CitizenScriptInfo rows for j9ann have status CSS03.
    assertEquals(2, number("SELECT COUNT(*) FROM CitizenScriptInfo WHERE status = 'CSS03' AND userName = 'j9ann'"));
    ApplicationKey key = new ApplicationKey();
    key.applicationID = application;
    // The confirmation uses the subConfirmPageTitle configured for type 9001.
    assertTrue(cw.getConfirmationDetails(key).xmlData.contains("<title>Thank you</title>"));
  }

  @Test
  void myApplications() throws Exception {
    Db.user("j9bob");
    // j9bob ends up with one submitted application of type 9001 for Food help and one finished
    // draft of type 9002 for Rent help. Only the first entry of each list is checked, so this
    // relies on these being his only ones.
    long application = submitPartly(startForm(9001, 9001));
    long draft = startForm(9002, 9003);
    answerForm(draft, PERSON);
    answerForm(draft, INCOME);
    answerForm(draft, ADDRESS);
    // Type 9002 submits on completion, yet this finished draft is still listed as in progress
    // below.
    forms.finishApplicationForm(form(draft, false));
    ExistingApplicationDetailsList mine = CitizenAccountFactory.newInstance().listExistingApplications();
    assertEquals(draft, mine.inprogresAppDtls.get(0).scriptExecutionID);
    assertEquals(application, mine.submittedAppDtls.get(0).intakeApplicationID);
    norvora.citizenworkspace.rest.facade.intf.ApplicationAPI api = ApplicationAPIFactory.newInstance();
    assertEquals("Rent help", api.listDraftApplications().data.get(0).programs.get(0).name);
    assertEquals("Food help", api.listSubmittedApplications().data.get(0).applicationPrograms.get(0).name);
    // the intake script (script player type "Intake") is listed with its schema
    boolean listed = false;
    for (UAIEGScriptDetails s : api.listIEGScripts().iegScriptsList) {
      // Sets the flag once a script matches both the script id and the schema of the configured
      // application types, and keeps it set while the loop goes on.
      listed |= "IntakeScript".equals(s.iegScriptId) && "CitizenPortal".equals(s.schemaName);
    }
    assertTrue(listed);
  }

  @Test
  void leaveAScriptBeforeAndAfterItIsComplete() throws Exception {
    Db.user("j9ann");
    long player = cw.setupIntake(new SetupIntakeDetails()).playerID;
    StartIntakeScriptKey start = new StartIntakeScriptKey();
    start.intakeApplicationTypeID = 9001;
    start.programTypeIDs = "9001,9002";
    start.playerExecutionID = player;
    ExitIEGScriptKey exit = new ExitIEGScriptKey();
    exit.playerID = player;
    exit.iegExecutionID = cw.startIntakeScript(start).iegExecutionID;
    // Leaving before all pages are answered offers to submit or leave.
    assertEquals("SubmitOrExit", cw.exitIEGSrciptBeforeComplete(exit).nextPage);
    answer(exit.iegExecutionID, PERSON);
    answer(exit.iegExecutionID, INCOME);
    answer(exit.iegExecutionID, ADDRESS);
    // Once the three intake pages are answered, leaving leads to the submission script.
    assertEquals("StartSubmissionScript", cw.exitIEGSrciptAfterComplete(exit).nextPage);
    StartSubmissionScriptKey submission = new StartSubmissionScriptKey();
    submission.playerExecutionID = player;
    // The submission script is started on the same player, so the exit below refers to its
    // execution instead of the intake's.
    exit.iegExecutionID = cw.startSubmissionScript(submission).iegExecutionID;
    answer(exit.iegExecutionID, DECLARATION);
    // Leaving the completed submission script creates the application and returns its id as
    // "&applicationID=<n>".
    String params = cw.exitIEGSrciptAfterComplete(exit).pageParams;
    long application = Long.parseLong(params.replace("&applicationID=", ""));
    assertEquals(2, number("SELECT COUNT(*) FROM IntakeProgramApplication WHERE intakeApplicationID = ?",
      application));
  }

  @Test
  void withdrawAProgram() throws Exception {
    Db.user("j9bob");
    long application = submitPartly(startForm(9001, 9001, 9002));
    String program = "SELECT intakeProgramApplicationID FROM IntakeProgramApplication WHERE intakeApplicationID = ?"
      + " AND programTypeID = ?";
    // Finds the IntakeProgramApplication for the Food help program (type 9001) in this
    // application.
    long food = number(program, application, 9001);
    UAWithdrawalRequest request = new UAWithdrawalRequest();
    request.application_id = application;
    request.application_program_id = food;
    norvora.citizenworkspace.rest.facade.intf.ApplicationAPI api = ApplicationAPIFactory.newInstance();
    // A request without a reason is refused with 400 before anything else is checked.
    assertFails(RESTAPIERRORMESSAGES.HTTP_400_ERROR_WITHDRAW_APPLICATION_NO_REASON_INFORMED,
      () -> api.withdrawApplication(request));
    request.withdrawalReason = "WRR1";
    // the program must belong to the application the request names
    Db.update("INSERT INTO IntakeApplication (intakeApplicationID, intakeApplicationTypeID, reference, status,"
      + " enteredByUser) VALUES (9009, 9001, 'J9-OTHER', 'IAS1', 'j9bob')");
    request.application_id = 9009;
    assertFails(RESTAPIERRORMESSAGES.HTTP_404_ERROR_APPLICATION_PROGRAM_NOT_FOUND,
      () -> api.withdrawApplication(request));
    request.application_id = application;
    api.withdrawApplication(request);
    // the program status text, not its code, while the withdrawal request is open
    assertEquals("Pending", api.listSubmittedApplications().data.stream().map(s -> s.applicationPrograms.get(0))
      .filter(p -> p.application_program_id == food).findFirst().get().programStatusDetails.withdrawalRequestStatusMessage);
    assertEquals("WRR1", Db.value("SELECT requestReason FROM WithdrawalRequest WHERE intakeProgramApplicationID = ?",
      food));
    ApplicationKey key = new ApplicationKey();
    // The key's applicationID is set to the program application id, and the listing marks that
    // entry as having an open withdrawal.
    key.applicationID = food;
    assertTrue(cw.listIntakeProgramApplications(key).xmlData.contains("hasNoOpenWithdrawal=\"false\" id=\"" + food));
    // With a withdrawal open, the submitted application is no longer offered for withdrawal.
    assertFalse(CitizenAccountFactory.newInstance().listExistingApplications().submittedAppDtls.get(0).withdrawInd);
    WithdrawalRequestDetails cash = new WithdrawalRequestDetails();
    // The cash program is withdrawn through the citizen account facade with a free-text reason,
    // which is stored as otherWithdrawalRequestReason instead of a reason code.
    cash.intakeProgramApplicationID = number(program, application, 9002);
    cash.otherQReqReason = "We moved";
    CitizenAccountFactory.newInstance().withdrawIntakeProgramApplication(cash);
    assertEquals("We moved", Db.value("SELECT otherWithdrawalRequestReason FROM WithdrawalRequest"
      + " WHERE intakeProgramApplicationID = ?", cash.intakeProgramApplicationID));
  }

  @Test
  void pendingProgramsPartialSubmissionAndOwnership() throws Exception {
    Db.user("j9ann");
    // After this submission, program 9001 is pending for j9ann, so starting another form for it
    // fails.
    submitPartly(startForm(9001, 9001));
    // a pending program cannot be applied for again
    assertFails(RESTAPIERRORMESSAGES.HTTP_400_PROGRAM_ALREADY_PENDING,
      () -> startForm(9001, 9001));
    // a type that takes only complete applications refuses a partial one
    long housing = startForm(9002, 9003);
    answerForm(housing, PERSON);
    assertFails(
      RESTAPIERRORMESSAGES.HTTP_400_PARTIALLY_COMPLETED_APPLICATION_SUBMISSION_NOT_ALLOWED,
      () -> forms.startSubmissionForm(form(housing, true)));
    // a guest's form is taken over at sign-in; a citizen workspace user's form is not
    Db.user("j9guest");
    long guest = startForm(9001, 9002);
    Db.user("j9bob");
    forms.changeOwnershipOfApplicationForm(form(guest, false));
    assertEquals("j9bob", Db.value("SELECT userName FROM CitizenScriptInfo WHERE scriptExecutionID = ?", guest));
    // j9ann tries to take over the same form, which now belongs to j9bob, and gets 403.
    Db.user("j9ann");
    assertFails(RESTAPIERRORMESSAGES.HTTP_403_FORBIDDEN,
      () -> forms.changeOwnershipOfApplicationForm(form(guest, false)));
  }
}
