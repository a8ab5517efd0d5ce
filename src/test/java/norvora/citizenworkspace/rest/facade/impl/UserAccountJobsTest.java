/*
 * Integration tests for the citizen account REST APIs: creating accounts, temporary accounts,
 * three ways to reset a password, the page-player reset pages, password validation rules, lockout
 * after wrong secret answers, and reading the profile and profile photo. A single @BeforeAll
 * creates one account with no linked person and one linked to person 7102, which has contact
 * details and two images. Accounts are created through the API by create and account, and logon
 * drives the home page logon with an encrypted password and returns the next page name. After each
 * test, cleanUp clears validation messages, calls Database.rollback and resets two configuration
 * overrides.
 */
package norvora.citizenworkspace.rest.facade.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import norvora.Db;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceFactory;
import norvora.citizenworkspace.facade.fact.PagePlayerEngineFactory;
import norvora.citizenworkspace.facade.fact.TriageFactory;
import norvora.citizenworkspace.facade.fact.UserLoginFactory;
import norvora.citizenworkspace.facade.struct.LogonPanelDetails;
import norvora.citizenworkspace.facade.struct.SetupIntakeDetails;
import norvora.citizenworkspace.facade.struct.SetupTriageResult;
import norvora.citizenworkspace.facade.struct.StorePageKey;
import norvora.citizenworkspace.message.PAGEDATAVALIDATOR;
import norvora.citizenworkspace.message.PUBLICUSERSECURITY;
import norvora.citizenworkspace.rest.facade.fact.CitizenAccountAPIFactory;
import norvora.citizenworkspace.rest.facade.struct.UAEmailPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UAExistingPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UAProfile;
import norvora.citizenworkspace.rest.facade.struct.UAReadProfilePhotoKey;
import norvora.citizenworkspace.rest.facade.struct.UASecretQuestionPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UATempAccount;
import norvora.citizenworkspace.rest.facade.struct.UAUserAccount;
import norvora.citizenworkspace.rest.message.RESTAPIERRORMESSAGES;
import norvora.citizenworkspace.util.internal.impl.EncryptionUtilWrapper;
import norvora.core.impl.EnvVars;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Citizen accounts: create, temporary accounts, password resets, profile; the rules under them. */
class UserAccountJobsTest {

  /**
   * JUnit creates a new test instance for each test method by default, so each test gets its own
   * API object.
   */
  private final UAUserAccountAPI accounts = new UAUserAccountAPI();

  /** An unlinked user, and a user linked to a person with contact details and two photos. */
  @BeforeAll
  static void profiles() throws Exception {
    Db.user("j7anon");
    create("j7tivy", "Secret7a", "");
    create("j7tjon", "Secret7b", "");
    Db.link("j7tjon", 7102);
    // Person 7102 gets one address, email, phone and alternate id, plus two images, 7771 and 7772;
    // readProfile and readProfilePhoto expect 7772 to be the one exposed. STRINGDECODE turns the
    // escaped \n into a line break between the two key=value address lines.
    Db.sql("INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType, statusCode) VALUES (7102, 'Jon', 'RL1', 'RST1')",
      "INSERT INTO Person (concernRoleID, dateOfBirth) VALUES (7102, DATE '1985-06-15')",
      "INSERT INTO Address (addressID, addressData) VALUES (7701, STRINGDECODE('ADD1=12 Main St\\nCITY=Springfield'))",
      "INSERT INTO ConcernRoleAddress (concernRoleAddressID, concernRoleID, addressID, typeCode, statusCode) VALUES (7711, 7102, 7701, 'CRA1', 'RST1')",
      "INSERT INTO EmailAddress (emailAddressID, emailAddress, statusCode) VALUES (7721, 'jon@example.org', 'RST1')",
      "INSERT INTO ConcernRoleEmailAddress (concernRoleEmailAddressID, concernRoleID, emailAddressID, typeCode) VALUES (7731, 7102, 7721, 'ET1')",
      "INSERT INTO PhoneNumber (phoneNumberID, phoneCountryCode, phoneAreaCode, phoneNumber) VALUES (7741, '1', '555', '0101')",
      "INSERT INTO ConcernRolePhoneNumber (concernRolePhoneNumberID, concernRoleID, phoneNumberID, typeCode) VALUES (7751, 7102, 7741, 'PT1')",
      "INSERT INTO ConcernRoleAlternateID (concernRoleAlternateID, concernRoleID, alternateID, typeCode, statusCode) VALUES (7761, 7102, '123-45-6789', 'CA1', 'RST1')",
      "INSERT INTO ConcernRoleImage (concernRoleImageID, concernRoleID, imageBlob) VALUES (7771, 7102, X'0102'), (7772, 7102, X'0304')");
  }

  @AfterEach
  void cleanUp() {
    // Messages left by a call that failed validation would otherwise still be present when the
    // next test runs.
    ValidationHelper.clear();
    Database.rollback();
    Configuration.setProperty(EnvVars.ENV_CW_PASSWORD_MIN_LENGTH, null);
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CLIENT_DETAILS, null);
  }

  /**
   * Every account made this way has a confirm password equal to the password, and uses the fixed
   * name, secret question and accepted terms from account.
   */
  static void create(String user, String password, String email) throws Exception {
    new UAUserAccountAPI().createUserAccount(account(user, password, email));
  }

  /**
   * surname is set to the username, so the profile's full name becomes "Jo " followed by the
   * username, which readProfile checks. The stored secret answer is always "Rex".
   */
  private static UAUserAccount account(String user, String password, String email) {
    UAUserAccount a = new UAUserAccount();
    a.username = user;
    a.password = password;
    a.confirm_password = password;
    a.email_address = email;
    a.first_name = "Jo";
    a.surname = user;
    a.secret_question_type = "SQT03";
    a.secret_question_answer = "Rex";
    a.is_terms_and_cond_accepted = true;
    return a;
  }

  static String logon(String user, String password) throws Exception {
    LogonPanelDetails d = new LogonPanelDetails();
    // The login details are the username, a tab, then the password encrypted with
    // encryptDBPassword; a successful logon in these tests leads to "StandardUser_home".
    d.loginDetails = user + "\t" + EncryptionUtilWrapper.encryptDBPassword(password);
    return CitizenWorkspaceFactory.newInstance().processHomePageLogon(d).nextPage;
  }

  /** The call fails with that error; the next call starts with no errors left, as in the host. */
  private static void assertError(CatEntry expected, Executable call) {
    assertEquals(expected, assertThrows(AppException.class, call).getCatEntry());
    ValidationHelper.clear();
  }

  @Test
  void createAccount() throws Exception {
    Db.user("j7anon");
    // A full account is stored with ExternalUser type EUT2 and keeps the secret answer exactly as
    // given.
    create("j7tamy", "Secret7a", "amy@example.org");
    assertEquals("EUT2", Db.value("SELECT type FROM ExternalUser WHERE userName = 'j7tamy'"));
    assertEquals("Rex", Db.value("SELECT answer FROM CitizenWorkspaceAccount WHERE username = 'j7tamy'"));
    // The second create is rejected because the username is taken, even though the password
    // differs.
    assertError(RESTAPIERRORMESSAGES.HTTP_400_USERNAME_ALREADY_IN_USE,
      () -> create("j7tamy", "Other7a", ""));
    // An empty password gives 400, and the count below shows no ExternalUser row is left behind.
    assertError(RESTAPIERRORMESSAGES.HTTP_400_ACCOUNT_PARAMS_MISSING_OR_INVALID,
      () -> create("j7tben", "", ""));
    assertEquals(0L, Db.value("SELECT COUNT(*) FROM ExternalUser WHERE userName = 'j7tben'"));
  }

  @Test
  void temporaryAccounts() throws Exception {
    Db.user("j7anon");
    UATempAccount temp = accounts.generateTempUserAccount();
    SetupTriageResult triage = TriageFactory.newInstance().setupTriage(new SetupIntakeDetails());
    // The API's temporary account and triage setup each create a user with its own name; both get
    // type EUT3, unlike the EUT2 of a full account.
    assertTrue(!temp.username.equals(triage.username));
    for (String user : new String[] {temp.username, triage.username}) {
      assertEquals("EUT3", Db.value("SELECT type FROM ExternalUser WHERE userName = ?", user));
    }
    Db.user(temp.username);
    // Once the temporary user is current, the login facade reports the user type description
    // "GENERATED".
    assertEquals("GENERATED", UserLoginFactory.newInstance().getSPMUserType().description);
  }

  @Test
  void resetPasswordThreeWays() throws Exception {
    Db.user("j7anon");
    create("j7tcid", "Secret7a", "cid@example.org");
    create("j7tdot", "Secret7b", "");
    UAEmailPasswordReset byMail = new UAEmailPasswordReset();
    byMail.username = "j7tcid";
    accounts.resetPasswordWithEmail(byMail);
    // The email reset sends a new password in the mail body; the regex takes the word after "new
    // password is", and logon succeeds with it.
    Matcher m = Pattern.compile("new password is (\\S+)").matcher((String) Db.value(
      "SELECT body FROM SentMail WHERE toAddress = 'cid@example.org'"));
    assertTrue(m.find());
    assertEquals("StandardUser_home", logon("j7tcid", m.group(1)));
    byMail.username = "j7tdot";
    // This account was created with an empty email, so the email reset gives 404.
    assertError(RESTAPIERRORMESSAGES.HTTP_404_NO_EMAIL_ADDRESS_REGISTERED,
      () -> accounts.resetPasswordWithEmail(byMail));

    UASecretQuestionPasswordReset byQuestion = new UASecretQuestionPasswordReset();
    byQuestion.username = "j7tdot";
    byQuestion.secret_question_type = "SQT03";
    // The answer has a leading space and a lower-case first letter, yet it is accepted against the
    // stored "Rex".
    byQuestion.secret_question_answer = " rex";
    byQuestion.new_password = byQuestion.confirm_new_password = "Secret7n";
    accounts.resetPasswordWithSecretQuestion(byQuestion);
    assertEquals("StandardUser_home", logon("j7tdot", "Secret7n"));

    UAExistingPasswordReset byPassword = new UAExistingPasswordReset();
    byPassword.username = "j7tdot";
    // This is the original password, which stopped working after the secret-question reset, so the
    // call fails and numChangePWFails becomes 1.
    byPassword.existing_password = "Secret7b";
    byPassword.new_password = byPassword.confirm_new_password = "Secret7m";
    assertError(RESTAPIERRORMESSAGES.HTTP_400_ERROR_RESETTING_PASSWORD_WITH_EXISTING_PASSWORD,
      () -> accounts.resetPasswordWithExistingPassword(byPassword));
    assertEquals(1, Db.value("SELECT numChangePWFails FROM CitizenWorkspaceAccount WHERE username = 'j7tdot'"));
    byPassword.existing_password = "Secret7n";
    // With the current password the reset succeeds, and the failure counter goes back to 0.
    accounts.resetPasswordWithExistingPassword(byPassword);
    assertEquals("StandardUser_home", logon("j7tdot", "Secret7m"));
    assertEquals(0, Db.value("SELECT numChangePWFails FROM CitizenWorkspaceAccount WHERE username = 'j7tdot'"));
  }

  @Test
  void resetPasswordPage() throws Exception {
    Db.user("j7anon");
    create("j7tedd", "Secret7a", "");
    Db.user("j7tedd");
    // Every field value in the page data is encrypted with enc. Storing ResetPassword with
    // matching passwords and the right answer leads to the UserLogon page.
    String page = "<PageData><field id=\"password\">%s</field><field id=\"confirmPassword\">%s</field>"
      + "<field id=\"questionType\">SQT03</field><field id=\"questionAnswer\">%s</field></PageData>";
    StorePageKey key = new StorePageKey();
    key.pageName = "ResetPassword";
    key.pageData = String.format(page, enc("Secret7n"), enc("Secret7n"), enc("Rex"));
    assertEquals("UserLogon", PagePlayerEngineFactory.newInstance().storePage(key).nextPage);
    assertEquals("StandardUser_home", logon("j7tedd", "Secret7n"));
  }

  @Test
  void passwordRules() throws Exception {
    Db.user("j7anon");
    create("j7tfay", "Secret7a", "");
    Db.user("j7tfay");
    // A new password equal to the existing one gives the unchanged error; with the right existing
    // password, a confirmation that differs gives the user password error.
    assertEquals(PAGEDATAVALIDATOR.ERR_FV_NEW_PASSWORD_UNCHANGED, existingPasswordPage("Secret7a", "Secret7a", "Secret7a"));
    assertEquals(PAGEDATAVALIDATOR.ERR_FV_ERR_USER_PASSWORD_ERROR, existingPasswordPage("Secret7a", "Secret7n", "Secret7x"));
    Configuration.setProperty(EnvVars.ENV_CW_PASSWORD_MIN_LENGTH, "8");
    // With the minimum length set to 8, a six-character password fails; the entry is compared by
    // its name string.
    assertEquals("ERR_PASSWORD_LENGTH", existingPasswordPage("Secret7a", "Short7", "Short7").getEntry());
    Db.user("j7anon");
    UAUserAccount mismatch = account("j7tgus", "Secret7g", "");
    // A confirm_password that differs makes account creation fail with 400, and no ExternalUser
    // row is created.
    mismatch.confirm_password = "Secret7x";
    assertError(RESTAPIERRORMESSAGES.HTTP_400_ACCOUNT_PARAMS_MISSING_OR_INVALID,
      () -> accounts.createUserAccount(mismatch));
    assertEquals(0L, Db.value("SELECT COUNT(*) FROM ExternalUser WHERE userName = 'j7tgus'"));
  }

  @Test
  void wrongAnswersLockTheAccount() throws Exception {
    Db.user("j7anon");
    create("j7thal", "Secret7a", "");
    UASecretQuestionPasswordReset reset = new UASecretQuestionPasswordReset();
    reset.username = "j7thal";
    reset.secret_question_type = "SQT03";
    reset.new_password = reset.confirm_new_password = "Secret7n";
    // Each of the three wrong answers fails. Afterwards numChangePWFails is 3 and accountEnabled
    // is false.
    for (String answer : new String[] {"Nope", "Nah", "No"}) {
      reset.secret_question_answer = answer;
      assertError(RESTAPIERRORMESSAGES.HTTP_400_ERROR_RESETTING_PASSWORD_WITH_SECRET_QUESTION,
        () -> accounts.resetPasswordWithSecretQuestion(reset));
    }
    assertEquals(3, Db.value("SELECT numChangePWFails FROM CitizenWorkspaceAccount WHERE username = 'j7thal'"));
    assertEquals(false, Db.value("SELECT accountEnabled FROM ExternalUser WHERE userName = 'j7thal'"));
    reset.secret_question_answer = "Rex";
    // Once the account is disabled, even the correct answer fails, and logon with the original
    // password gives ERR_ACCOUNT_DISABLED.
    assertError(RESTAPIERRORMESSAGES.HTTP_400_ERROR_RESETTING_PASSWORD_WITH_SECRET_QUESTION,
      () -> accounts.resetPasswordWithSecretQuestion(reset));
    assertError(PUBLICUSERSECURITY.ERR_ACCOUNT_DISABLED, () -> logon("j7thal", "Secret7a"));
  }

  @Test
  void readProfile() throws Exception {
    // Showing client details is switched on before the profiles are read. The unlinked account's
    // profile has only the account's names and person_id 0.
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CLIENT_DETAILS, "true");
    Db.user("j7tivy");
    UAProfile unlinked = CitizenAccountAPIFactory.newInstance().readProfile();
    assertEquals("Jo j7tivy", unlinked.fullName);
    assertEquals(0L, unlinked.person_id);
    Db.user("j7tjon");
    UAProfile linked = CitizenAccountAPIFactory.newInstance().readProfile();
    assertEquals(7102L, linked.person_id);
    // The date of birth's string form is year, month and day with no separators.
    assertEquals("19850615", linked.dateOfBirth.toString());
    // The photo link points at image 7772, the higher of the person's two image ids.
    assertEquals("/ua/profile_image/7772", linked.photo);
    // The address is built from the ADD1 and CITY lines joined by a comma and a space.
    assertEquals("12 Main St, Springfield", linked.registeredPersonDetails.addresses.get(0).address);
    assertEquals("jon@example.org", linked.registeredPersonDetails.emailAddresses.get(0).email);
    assertEquals("0101", linked.registeredPersonDetails.phoneNumbers.get(0).number);
    assertEquals("123-45-6789", linked.registeredPersonDetails.identifications.get(0).identificationNumber);
  }

  @Test
  void readProfilePhoto() throws Exception {
    Db.user("j7tjon");
    ProfilePhotoAPI photos = new ProfilePhotoAPI();
    UAReadProfilePhotoKey key = new UAReadProfilePhotoKey();
    key.image_id = 7772;
    // Image 7772 returns its two stored bytes; 7771 belongs to the same person but gives 404.
    assertArrayEquals(new byte[] {3, 4}, photos.readProfilePhoto(key).data.copyBytes());
    key.image_id = 7771;
    assertError(RESTAPIERRORMESSAGES.HTTP_404_PROFILE_PHOTO_NOT_FOUND, () -> photos.readProfilePhoto(key));
  }

  /**
   * Page fields and logon details both take passwords in this encrypted form.
   */
  private static String enc(String text) throws AppException {
    return EncryptionUtilWrapper.encryptDBPassword(text);
  }

  /** The first error of the existing password page for these passwords. */
  private static CatEntry existingPasswordPage(String existing, String password, String confirm) throws Exception {
    StorePageKey key = new StorePageKey();
    key.pageName = "ResetPasswordExistingPassword";
    key.pageData = "<PageData><field id=\"password\">" + enc(password) + "</field><field id=\"confirmPassword\">"
      + enc(confirm) + "</field><field id=\"existingPassword\">" + enc(existing) + "</field></PageData>";
    // storePage must throw InformationalException, otherwise the test fails here; only the first
    // message's catalog entry is returned.
    return assertThrows(InformationalException.class,
      () -> PagePlayerEngineFactory.newInstance().storePage(key)).getMessages().get(0).getCatEntry();
  }
}
