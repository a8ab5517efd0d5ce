/*
 * Tests sign-in on the home panel and the Logon page, the sign-in options shown, account creation
 * on a page, sign-in with authentication factors, the user type lookups and the hand-over of a
 * script session by token. Two @BeforeAll methods set up one configuration profile, three
 * authentication factors and two accounts, and keep the player id of one j7tkim sign-in in a
 * static field. Tests call Db.user to pick the user the calls run as. After each test, validation
 * messages are cleared, the database is rolled back and three configuration properties are set
 * back to null.
 */
package norvora.citizenworkspace.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.Db;
import norvora.citizenworkspace.facade.fact.CWSecurityHelperFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceFactory;
import norvora.citizenworkspace.facade.fact.PagePlayerEngineFactory;
import norvora.citizenworkspace.facade.fact.TriageFactory;
import norvora.citizenworkspace.facade.fact.UserLoginFactory;
import norvora.citizenworkspace.facade.intf.CitizenWorkspace;
import norvora.citizenworkspace.facade.struct.CWSessionToken;
import norvora.citizenworkspace.facade.struct.CWUserKey;
import norvora.citizenworkspace.facade.struct.LoginDetails;
import norvora.citizenworkspace.facade.struct.LoginDetailsKey;
import norvora.citizenworkspace.facade.struct.LogonPanelDetails;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.SetupIntakeDetails;
import norvora.citizenworkspace.facade.struct.StartTriageScriptKey;
import norvora.citizenworkspace.facade.struct.StorePageKey;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.facade.struct.UserTypeInvalidateSessionHomePage;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.citizenworkspace.message.PUBLICUSERSECURITY;
import norvora.citizenworkspace.rest.facade.impl.UAUserAPI;
import norvora.citizenworkspace.rest.facade.impl.UAUserAccountAPI;
import norvora.citizenworkspace.rest.facade.struct.UAUserAccount;
import norvora.citizenworkspace.util.internal.impl.EncryptionUtilWrapper;
import norvora.core.impl.EnvVars;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Sign-in, who the user is, and the hand-over of a session by token. */
class SignInJobsTest {

  /**
   * JUnit makes a new test instance for each test by default, so each test gets its own facade
   * from the factory.
   */
  private final CitizenWorkspace cw = CitizenWorkspaceFactory.newInstance();

  /** The session of the standard user j7tkim's sign-in. */
  private static long session;

  /** The factors the portal offers at sign-in, one of them no longer active. */
  @BeforeAll
  static void authenticationFactors() throws Exception {
    // DOB has displayOrder 71 and ZIP 72, so loginFactors expects DOB first; OLD has recordStatus
    // RST2, and that test expects it left out.
    Db.sql("INSERT INTO ConfigurationProfile (configurationProfileID, authTextHelp, recordStatus) VALUES (7301, 'Help', 'RST1')",
      "INSERT INTO AuthenticationFactor (authenticationFactorID, name, title, domainName, displayOrder, recordStatus)"
        + " VALUES (7401, 'ZIP', 'Zip code', 'TEXT', 72, 'RST1'), (7402, 'DOB', 'Birth date', 'DATE', 71, 'RST1'),"
        + " (7403, 'OLD', 'Old', 'TEXT', 70, 'RST2')");
  }

  /** A standard user, signed in once, and a user linked to a person. */
  @BeforeAll
  static void accounts() throws Exception {
    // Both accounts go through the REST account API as the anonymous user, so they are stored the
    // way the portal stores them.
    create("j7tkim", "Secret7k");
    create("j7tmia", "Secret7m");
    // The sign-in result carries the new player id in pageParams as "&id=<n>", so removing the
    // prefix leaves the number (for example "&id=42" gives 42).
    session = Long.parseLong(logon("j7tkim", "Secret7k").pageParams.replace("&id=", ""));
    // Linking j7tmia to this person gives the linked-user results checked later: ICT02 in userType
    // and LINKED in userAccountLoginDetails.
    Db.sql("INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType) VALUES (7103, 'Mia', 'RL1')");
    Db.link("j7tmia", 7103);
  }

  @AfterEach
  void cleanUp() {
    ValidationHelper.clear();
    Database.rollback();
    // Setting these properties to null undoes what termsAndCondUrl, expiredTokenIsRefused and
    // signInWithAuthenticationFactors set, so later tests see the default values.
    Configuration.setProperty(EnvVars.ENV_CW_TERMS_AND_COND_URL, null);
    Configuration.setProperty(EnvVars.ENV_CW_SESSION_TOKEN_EXPIRY, null);
    Configuration.setProperty(EnvVars.ENV_CW_AUTHENTICATION_FACTORS_ENABLED, null);
  }

  /**
   * Runs as j7anon and reuses one password for both password fields, so only the given username
   * and password change between accounts. Each account gets first name Kim and the username as
   * surname.
   */
  private static void create(String user, String password) throws Exception {
    Db.user("j7anon");
    UAUserAccount a = new UAUserAccount();
    a.username = user;
    a.password = a.confirm_password = password;
    a.first_name = "Kim";
    a.surname = user;
    a.secret_question_type = "SQT01";
    a.secret_question_answer = "Elm";
    a.is_terms_and_cond_accepted = true;
    new UAUserAccountAPI().createUserAccount(a);
  }

  /**
   * The panel takes one string, the username and the encrypted password separated by a tab.
   * emptyPasswordOnTheLogonPanel sends nothing after the tab.
   */
  private static StorePageResult logon(String user, String password) throws Exception {
    LogonPanelDetails d = new LogonPanelDetails();
    d.loginDetails = user + "\t" + EncryptionUtilWrapper.encryptDBPassword(password);
    // The method is static, so it builds its own facade and does not use the instance field.
    return CitizenWorkspaceFactory.newInstance().processHomePageLogon(d);
  }

  /**
   * Wraps the fields in a PageData element and stores them as the named page of the given player.
   * The tests pass 0 as the player when signing in on the Logon page with no player of their own.
   */
  private static StorePageResult page(long player, String name, String fields) throws Exception {
    StorePageKey key = new StorePageKey();
    key.playerExecutionID = player;
    key.pageName = name;
    key.pageData = "<PageData>" + fields + "</PageData>";
    return PagePlayerEngineFactory.newInstance().storePage(key);
  }

  @Test
  void logonOnTheHomePanel() throws Exception {
    assertEquals("StandardUser_home", logon("j7tkim", "Secret7k").nextPage);
    // One wrong password within the test raises loginFailures from 0 to 1 and writes a BADPWD
    // entry to the authentication log.
    assertEquals("AuthenticationFailed", logon("j7tkim", "Wrong7k").nextPage);
    assertEquals(1, Db.value("SELECT loginFailures FROM ExternalUser WHERE userName = 'j7tkim'"));
    assertEquals("BADPWD", Db.value("SELECT loginStatus FROM AuthenticationLog WHERE userName = 'j7tkim'"));
  }

  @Test
  void logonPage() throws Exception {
    // The counter starts at 1 so the test can see that a successful sign-in resets it to 0.
    Db.update("UPDATE ExternalUser SET loginFailures = 1 WHERE userName = 'j7tkim'");
    // The username is sent in upper case, and sign-in still succeeds for the lower-case account.
    assertEquals("StandardUser_home", page(0, "Logon", "<field id=\"username\">J7TKIM</field><field id=\"password\">"
      + EncryptionUtilWrapper.encryptDBPassword("Secret7k") + "</field>").nextPage);
    assertEquals(0, Db.value("SELECT loginFailures FROM ExternalUser WHERE userName = 'j7tkim'"));
  }

  @Test
  void loginFactors() throws Exception {
    PlayerIDKey player = new PlayerIDKey();
    player.playerID = session;
    String factors = cw.getLoginFactors(player).xmlData;
    // Compares string positions to check that the DOB entry, with its DATE domain shown as "Date",
    // comes before ZIP, which follows displayOrder.
    assertTrue(factors.indexOf("<factor-name>DOB</factor-name><factor-title>Birth date</factor-title>"
      + "<factor-domain-name>Date</factor-domain-name>") < factors.indexOf("ZIP"), factors);
    assertFalse(factors.contains("OLD"));
  }

  @Test
  void forgottenPasswordLink() throws Exception {
    assertTrue(cw.getForgottenPasswordLinkDetails().xmlData.contains("show-url=\"true\""));
  }

  @Test
  void createAccountEnabled() throws Exception {
    assertTrue(cw.getCreateAccountEnabled().xmlData.contains("account-creation-enabled=\"true\""));
  }

  @Test
  void termsAndCondUrl() throws Exception {
    Configuration.setProperty(EnvVars.ENV_CW_TERMS_AND_COND_URL, "https://example.org/terms");
    assertTrue(cw.getTermsAndCondUrl().xmlData.contains(">https://example.org/terms</url>"));
  }

  @Test
  void userTypeAndHomePage() throws Exception {
    CWUserKey user = new CWUserKey();
    user.username = "j7tkim";
    UserTypeInvalidateSessionHomePage home = cw.getUserTypeInvalidateSessionHomePage(user);
    // j7tkim is a standard user with no linked person, so the type is ICT01 and the home page is
    // "Home".
    assertEquals("ICT01", home.userType);
    assertEquals("Home", home.homePage);
  }

  @Test
  void createAccountOnThePage() throws Exception {
    // A guest starts a triage player and script so the account that gets created has a script to
    // take over.
    Db.user("j7tguest");
    long player = TriageFactory.newInstance().setupTriage(new SetupIntakeDetails()).playerID;
    StartTriageScriptKey start = new StartTriageScriptKey();
    start.playerID = player;
    long script = TriageFactory.newInstance().startTriage(start).iegExecutionID;
    String password = EncryptionUtilWrapper.encryptDBPassword("Secret7o");
    String account = "<field id=\"username\">j7tola</field><field id=\"password\">" + password
      + "</field><field id=\"confirmPassword\">" + password + "</field><field id=\"firstName\">Ola</field>"
      + "<field id=\"secretQuestionType\">SQT01</field><field id=\"answer\">Elm</field>"
      + "<field id=\"termsAndCondAccepted\">true</field>";
    // The first attempt leaves out the surname field, so it fails on the last-name check, and the
    // next assertion shows that no ExternalUser row was written.
    assertEquals("ERR_LAST_NAME_EMPTY", assertThrows(InformationalException.class,
      () -> page(player, "CreateAccount", account)).getMessages().get(0).getCatEntry().getEntry());
    assertNull(Db.value("SELECT userName FROM ExternalUser WHERE userName = 'j7tola'"));
    // With the surname added, the account is created and the guest's triage script is moved to the
    // new user, as shown by its CitizenScriptInfo row.
    page(player, "CreateAccount", account + "<field id=\"surname\">Berg</field>");
    assertEquals("j7tola", Db.value("SELECT userName FROM CitizenScriptInfo WHERE scriptExecutionID = ?", script));
    LoginDetailsKey session = new LoginDetailsKey();
    session.playerExecutionID = player;
    // The player session now holds the new account's sign-in details.
    assertEquals("j7tola", UserLoginFactory.newInstance().getLoginDetails(session).username);
  }

  @Test
  void signInWithAuthenticationFactors() throws Exception {
    create("j7tpia", "Secret7p");
    // Pia's person record holds ZIP 90210 and birth date 1980-02-03, the values the factor page
    // checks against.
    Db.sql("INSERT INTO Address (addressID, addressData) VALUES (7105, 'ZIP=90210')",
      "INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType, primaryAddressID)"
        + " VALUES (7105, 'Pia', 'RL1', 7105)",
      "INSERT INTO Person (concernRoleID, dateOfBirth) VALUES (7105, DATE '1980-02-03')");
    Db.link("j7tpia", 7105);
    // With factors enabled, a correct password leads to the AuthenticationFactors page instead of
    // a home page, and pageParams carries the player id as "&id=<n>".
    Configuration.setProperty(EnvVars.ENV_CW_AUTHENTICATION_FACTORS_ENABLED, "true");
    String logon = "<field id=\"username\">j7tpia</field><field id=\"password\">"
      + EncryptionUtilWrapper.encryptDBPassword("Secret7p") + "</field>";
    StorePageResult factors = page(0, "Logon", logon);
    assertEquals("AuthenticationFactors", factors.nextPage);
    long player = Long.parseLong(factors.pageParams.replace("&id=", ""));
    // The birth date is entered as yyyyMMdd, so 19800203 matches 1980-02-03.
    String dob = "<field id=\"DOB\">19800203</field>";
    // The ZIP 90211 differs from the stored 90210, so the factors fail and
    // loginSecondFactorFailures for the account rises to 1.
    assertEquals("AuthenticationFailed", page(player, "AuthenticationFactors", dob
      + "<field id=\"ZIP\">90211</field>").nextPage);
    assertEquals(1, Db.value("SELECT loginSecondFactorFailures FROM CitizenWorkspaceAccount WHERE username = 'j7tpia'"));
    // The Logon page is stored again on the same player before the factors are tried a second
    // time.
    page(player, "Logon", logon);
    // Pia is linked to a person, so matching factors lead to the citizen account home page, not
    // the standard user home page.
    assertEquals("CitizenAccount_home", page(player, "AuthenticationFactors", dob
      + "<field id=\"ZIP\">90210</field>").nextPage);
  }

  @Test
  void emptyPasswordOnTheLogonPanel() {
    LogonPanelDetails details = new LogonPanelDetails();
    details.loginDetails = "j7tkim\t";
    assertEquals(PUBLICUSERSECURITY.ERR_NO_PASSWORD, assertThrows(InformationalException.class,
      () -> cw.processHomePageLogon(details)).getMessages().get(0).getCatEntry());
  }

  @Test
  void loginDetails() throws Exception {
    LoginDetailsKey key = new LoginDetailsKey();
    key.playerExecutionID = session;
    // The session from the @BeforeAll sign-in returns the username and the password in its
    // encrypted form, which decrypts to the plain password.
    LoginDetails details = UserLoginFactory.newInstance().getLoginDetails(key);
    assertEquals("j7tkim", details.username);
    assertEquals("Secret7k", EncryptionUtilWrapper.decryptDBPassword(details.password));
  }

  @Test
  void spmUserType() throws Exception {
    Db.user("j7tkim");
    assertEquals("STANDARD", UserLoginFactory.newInstance().getSPMUserType().description);
    // j7tnobody has no account, so it counts as PUBLIC here and has no CW account in
    // userHasCWAccount.
    Db.user("j7tnobody");
    assertEquals("PUBLIC", UserLoginFactory.newInstance().getSPMUserType().description);
  }

  @Test
  void userHasCWAccount() throws Exception {
    Db.user("j7tkim");
    assertTrue(CWSecurityHelperFactory.newInstance().userHasCWAccount().userHasCWAccountInd);
    Db.user("j7tnobody");
    assertFalse(CWSecurityHelperFactory.newInstance().userHasCWAccount().userHasCWAccountInd);
  }

  @Test
  void userType() throws Exception {
    Db.user("j7tkim");
    assertEquals("ICT01", CWSecurityHelperFactory.newInstance().getUserType().userType);
    Db.user("j7tmia");
    assertEquals("ICT02", CWSecurityHelperFactory.newInstance().getUserType().userType);
  }

  @Test
  void userAccountLoginDetails() throws Exception {
    Db.user("j7tkim");
    // j7tkim signed in during setup, so a last sign-in time is present. The user without an
    // account gets null instead.
    assertFalse(new UAUserAccountAPI().getUserAccountLoginDetails().lastLoggedInDateTime.isZero());
    Db.user("j7tmia");
    assertEquals("LINKED", new UAUserAccountAPI().getUserAccountLoginDetails().userType);
    Db.user("j7tnobody");
    assertNull(new UAUserAccountAPI().getUserAccountLoginDetails().lastLoggedInDateTime);
  }

  @Test
  void userInformationOfAnUnlinkedUser() throws Exception {
    Db.user("j7tkim");
    // j7tkim has no linked person, and the permissions deny appeals.
    assertFalse(new UAUserAPI().getUserInformation().permissions.canAppeal);
  }

  @Test
  void handSessionOverByToken() throws Exception {
    // j7tnav owns the triage script and issues the token, then j7tned takes it up.
    create("j7tned", "Secret7n");
    Db.user("j7tnav");
    long playerID = TriageFactory.newInstance().setupTriage(new SetupIntakeDetails()).playerID;
    StartTriageScriptKey start = new StartTriageScriptKey();
    start.playerID = playerID;
    long script = TriageFactory.newInstance().startTriage(start).iegExecutionID;
    PlayerIDKey player = new PlayerIDKey();
    player.playerID = playerID;
    CWSessionToken token = cw.getCWSessionToken(player);
    Db.user("j7tned");
    // Processing the token as j7tned returns the player id as "id=<n>" (no leading ampersand) and
    // moves the script to j7tned.
    StorePageResult next = cw.processCWSessionToken(token);
    assertEquals("id=" + playerID, next.pageParams);
    assertEquals("j7tned", Db.value("SELECT userName FROM CitizenScriptInfo WHERE scriptExecutionID = ?", script));
    // A second use of the same token finds no record, so in this test a token works only once.
    assertThrows(RecordNotFoundException.class, () -> cw.processCWSessionToken(token));
  }

  @Test
  void expiredTokenIsRefused() throws Exception {
    Db.user("j7tnav");
    PlayerIDKey player = new PlayerIDKey();
    player.playerID = TriageFactory.newInstance().setupTriage(new SetupIntakeDetails()).playerID;
    // An expiry of -1 makes the token out of date as soon as it is issued, so processing it fails
    // with the expired-token message.
    Configuration.setProperty(EnvVars.ENV_CW_SESSION_TOKEN_EXPIRY, "-1");
    CWSessionToken token = cw.getCWSessionToken(player);
    assertEquals(CITIZENWORKSPACE.ERR_SESSION_TOKEN_EXPIRED,
      assertThrows(AppException.class, () -> cw.processCWSessionToken(token)).getCatEntry());
  }
}
