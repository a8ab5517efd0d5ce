package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.authentication.impl.CWAuthenticator;
import norvora.citizenworkspace.codetable.impl.AuthenticationResultEntry;
import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.message.PAGEPLAYERENGINE;
import norvora.citizenworkspace.message.PUBLICUSERSECURITY;
import norvora.citizenworkspace.message.impl.PAGEDATAVALIDATORExceptionCreator;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.codetable.impl.APPLICATION_CODEEntry;
import norvora.codetable.impl.EXTERNALUSERTYPEEntry;
import norvora.codetable.impl.SENSITIVITYEntry;
import norvora.core.fact.UniqueIDFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.UniqueID;
import norvora.core.sl.entity.struct.ExtUserPasswordDetails;
import norvora.core.sl.entity.struct.UserPassword;
import norvora.core.sl.fact.ExternalUserFactory;
import norvora.core.sl.intf.ExternalUser;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.core.sl.struct.ExternalUserKey;
import norvora.message.BPOADMINUSER;
import norvora.participant.person.impl.Person;
import norvora.participant.person.impl.PersonDAO;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.remotesystem.impl.RemoteSystemDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.BizTransaction;
import norvora.util.internal.security.fact.AuthenticationLogFactory;
import norvora.util.internal.security.intf.AuthenticationLog;
import norvora.util.internal.security.struct.AuthenticationLogDtls;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.security.EncryptionAdmin;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.authentication.impl.Factor;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-user state of its own; all user state lives in the entities, the CitizenSession and
 * the injected NewUserAccountDetails.
 */
final class PublicUserSecurityImpl implements PublicUserSecurity {

  /**
   * Names the message property set passed to CPValidationHelper for logon errors, such as a
   * disabled account or too many incorrect attempts.
   */
  private static final String LOGON_PROPERTIES = "Logon";

  /**
   * Names the message property set used for secret-question and change-password validation errors.
   */
  private static final String RESET_PASSWORD_PROPERTIES = "ResetPassword";

  private static final String CREATE_USER_ACCOUNT_PROPERTIES = "CreateAccount";

  @Inject
  private CitizenWorkspaceAccountDAO citizenWorkspaceAccountDAO;

  @Inject
  private CitizenWorkspaceExternalPartyLinkDAO citizenWorkspaceExternalPartyLinkDAO;

  @Inject
  private NewUserAccountDetails newUserAccountDetails;

  @Inject
  private CWAuthenticator cwAuthenticator;

  @Inject
  private CitizenWorkspaceAccountEvents citizenWorkspaceAccountEvents;

  @Inject
  private SecurityHelper securityHelper;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private PersonDAO personDAO;

  @Inject
  private UserDataValidator userDataValidator;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private RemoteSystemDAO remoteSystemDAO;

  @Inject
  private CWPasswordGenerationStrategy cwPasswordGenerationStrategy;

  @Inject
  private CitizenWorkspacePublicAccessSecurity citizenWorkspacePublicAccessSecurity;

  @Inject
  private PasswordReuseStrategy passwordReuseStrategy;

  protected PublicUserSecurityImpl() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Describes the local business transaction that actionFailedChangePassword opens when not
   * running in an application server; its name comes from a message text and it reports itself as
   * transactional.
   */
  private static class FailedChangeCSSPasswordTransaction
    implements
      BizTransaction {

    public String getName() {

      return new String(
        norvora.citizenworkspace.message.PUBLICUSERSECURITY.ERR_FAILED_CHANGE_CSS_PASSWORD_TRANSACTION
          .getMessageText());
    }

    public boolean transactional() {

      return true;
    }
  }

  @Override
  public void createLinkedAccountFromExternalSystem(
    ExternalPartyAccountDetails details) throws AppException,
      InformationalException {

    // The account must exist before linking, because linkAccountToExternalSystem reads the account
    // back by user name; no session is written and no login happens on this path.
    internalCreateAccount(details);

    linkAccountToExternalSystem(details);
  }

  @Override
  public void createAccount(CreateAccountDetails details)
    throws AppException, InformationalException {

    internalCreateAccount(details);

    // If a player ID has been supplied and the user has successfully created
    // an account and logged in then update all citizen scripts with this
    // executionID to be owned by the user
    if (details.getPlayerId() != 0) {

      CitizenSession citizenSession = storeLoginDetails(details.getPlayerId(),
        details.getUserName(), details.getPassword());

      updateCitizenScriptInfoOwner(citizenSession, details.getUserName());
    }
  }

  @Override
  public NewUserAccountDetails createAnonymousAccount()
    throws AppException, InformationalException {

    final UniqueID uniqueIDObj = UniqueIDFactory.newInstance();
    // The user name is the next value from the unique ID generator, so each anonymous account gets
    // a fresh numeric name.
    final String userName = Long.toString(uniqueIDObj.getNextID());
    // The password must not be derivable from the generated user name
    final String password = Long.toString(
      new SecureRandom().nextLong() & Long.MAX_VALUE);

    // The returned object is the injected field itself, so each call on this instance overwrites
    // the user name and password a previous caller received.
    newUserAccountDetails.setPassword(password);
    newUserAccountDetails.setUserName(userName);


    // The user type reported back comes from configuration and falls back to "EXTERNAL" when the
    // property is absent.
    String anonymousIncludedUser = Configuration
      .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_ANON_INCLUDED_USER);

    if (anonymousIncludedUser == null) {
      anonymousIncludedUser = "EXTERNAL";
    }

    newUserAccountDetails.setUserType(anonymousIncludedUser);

    final ExternalUser externalUserObj = ExternalUserFactory.newInstance();
    final ExternalUserDetails externalUserDetails = new ExternalUserDetails();

    externalUserDetails.userName = userName;
    // Anonymous users get fixed placeholder names, the GENERATED user type and the
    // GENERATEDCITIZENROLE role, which separates them from CLIENT accounts made by
    // createExternalUser.
    externalUserDetails.userDtls.firstname = "Temporary";
    externalUserDetails.userDtls.surname = "Account";
    externalUserDetails.userDtls.accountEnabled = true;
    externalUserDetails.userDtls.applicationCode = APPLICATION_CODEEntry.CITIZEN_WORKSPACE
      .getCode();
    externalUserDetails.userDtls.type = EXTERNALUSERTYPEEntry.GENERATED
      .getCode();
    externalUserDetails.userDtls.sensitivity = SENSITIVITYEntry.MINIMUM
      .getCode();
    externalUserDetails.userDtls.roleName = "GENERATEDCITIZENROLE";
    externalUserDetails.userDtls.password = password;
    externalUserDetails.confirmPassword = password;

    // Create the account
    externalUserObj.insert(externalUserDetails);

    return newUserAccountDetails;
  }

  @Override
  public AuthenticationResultEntry authenticateUserOneFactor(long executionId,
    String username, String password)
    throws AppException, InformationalException {

    // Missing credentials are rejected by exception before any lookup, so they never reach the
    // authentication log.
    if (StringHelper.isEmpty(username)) {
      throw PUBLICUSERSECURITYExceptionCreator.ERR_NO_USERNAME();
    } else if (StringHelper.isEmpty(password)) {
      throw PUBLICUSERSECURITYExceptionCreator.ERR_NO_PASSWORD();
    }

    // Read before authenticating, so the record as it stood then is what
    // updatePreviousSuccessLogin later copies as the previous login time; an unknown user yields
    // an empty struct rather than an exception.
    ExternalUserDetails externalUserDetails = readExternalUserDetails(username);

    String result = performInternalAuthentication(username, password);

    if (result.equals("LOGIN")) {

      // A linked user must log in through authenticateUserTwoFactors when factors are enabled;
      // this branch throws without writing the session or the authentication log.
      if (securityHelper.isALinkedUser(username)
        && Configuration.getBooleanProperty(
          EnvVars.ENV_CW_AUTHENTICATION_FACTORS_ENABLED)) {
        throw new AppRuntimeException(
          PUBLICUSERSECURITY.ERR_USER_REQUIRES_TWO_FACTOR_AUTHENTICATION);

      } else {
        CitizenSession citizenSession = storeLoginDetails(executionId, username,
          password);

        updateCitizenScriptInfoOwner(citizenSession, username);

        // Also resets the second-factor failure count, so a successful one-factor login clears
        // earlier 2FA failures.
        updatePreviousSuccessLogin(username, externalUserDetails);
      }
    } else {

      // Only failures are logged here; any status other than "LOGIN" or "ACCDISABLE" maps to FAIL,
      // including "BADUSER".
      logAuthenticationResult(username, result);
    }

    return getAuthenticationResultEntry(result);
  }

  @Override
  public AuthenticationResultEntry authenticateUserTwoFactors(
    long playerExecutionID, List<Factor> factors)
    throws AppException, InformationalException {

    CitizenSession citizenSession = citizenSessionProvider.get();

    // The credentials checked here are the unauthenticated ones held in the session row for this
    // execution, so they must be stored there before this call.
    citizenSession.loadSession(playerExecutionID);

    String unauthenticatedUsername = citizenSession
      .getUnauthenticatedUsername();

    String unauthenticatedPassword = citizenSession
      .getUnauthenticatedPassword();

    ExternalUserDetails externalUserDetails = readExternalUserDetails(
      unauthenticatedUsername);

    // The password is checked again before any factor, so a changed password or a disabled account
    // stops the login before the factors are tried.
    String result = performInternalAuthentication(unauthenticatedUsername,
      unauthenticatedPassword);

    if (result.equals("LOGIN")) {

      // Second-factor checks can return "BREAKIN" and disable the account; that status maps to
      // FAIL, not ACCDISABLE.
      result = performExternalAuthentication(unauthenticatedUsername, factors);

      if (result.equals("LOGIN")) {

        citizenSession = storeLoginDetails(playerExecutionID,
          unauthenticatedUsername, unauthenticatedPassword);

        // Resets the second-factor failure counter that performExternalAuthentication increments.
        updatePreviousSuccessLogin(unauthenticatedUsername,
          externalUserDetails);

        updateCitizenScriptInfoOwner(citizenSession, unauthenticatedUsername);
      }
    }

    // One log entry is written whether the password step or the second-factor step failed,
    // carrying the failing step's status.
    if (!result.equals("LOGIN")) {
      logAuthenticationResult(unauthenticatedUsername, result);
    }

    // Make sure the username/password values do not linger around after log on
    citizenSession.removeUnauthenticatedCredentials();

    return getAuthenticationResultEntry(result);
  }

  /**
   * Converts "user not found" into a freshly built, unpopulated ExternalUserDetails so callers can
   * carry on; any other read failure still propagates.
   */
  private ExternalUserDetails readExternalUserDetails(String username)
    throws AppException, InformationalException {

    final ExternalUser externalUserObj = ExternalUserFactory.newInstance();
    final ExternalUserKey externalUserKey = new ExternalUserKey();
    externalUserKey.userKey.userName = username;

    ExternalUserDetails externalUserDetails = new ExternalUserDetails();

    try {

      externalUserDetails = externalUserObj.read(externalUserKey);

    } catch (RecordNotFoundException e) {

      // swallow not found exception
    }

    return externalUserDetails;
  }

  /**
   * Updates the last successful login details for the given user.
   * 
   * @param username the username
   * @param externalUserDtls the external user details
   * 
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void updatePreviousSuccessLogin(String username,
    ExternalUserDetails externalUserDtls)
    throws AppException, InformationalException {

    // Copies lastSuccessLogin from the details the caller read, so the stored value depends on
    // when the caller read them.
    final CitizenWorkspaceAccount citizenWorkspaceAccount = citizenWorkspaceAccountDAO
      .readByUserName(username);

    citizenWorkspaceAccount
      .setPreviousSuccessLoginDateTime(externalUserDtls.userDtls.lastSuccessLogin);

    // Reset login 2FA failure count on successful login
    citizenWorkspaceAccount.setLoginSecondFactorFailures(0);

    // Persists both the previous-login time and the zeroed 2FA counter in one modify.
    citizenWorkspaceAccount.modify();
  }

  private String performExternalAuthentication(
    String unauthenticatedUsername, List<Factor> factors)
    throws AppException, InformationalException {

    CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo = citizenWorkspaceAccountManager
      .readAccountBy(unauthenticatedUsername);

    // An unlinked user cannot use a second factor; this returns "BAD2NDFACT" without counting a
    // failure.
    if (!securityHelper
      .isALinkedUser(citizenWorkspaceAccountInfo.getUserName())) {
      return "BAD2NDFACT";
    } else if (cwAuthenticator.authenticate(citizenWorkspaceAccountInfo,
      factors)) {
      return "LOGIN";
    }

    String status = null;

    CitizenWorkspaceAccount citizenWorkspaceAccount = citizenWorkspaceAccountDAO
      .readByUserName(unauthenticatedUsername);

    final int breakinThreshold = getConfiguredBreakinThreshold();

    // Increment the user's 2FA failed login attempts
    citizenWorkspaceAccount
      .setLoginSecondFactorFailures((citizenWorkspaceAccount
        .getLoginSecondFactorFailures()) + 1);

    citizenWorkspaceAccount.modify();

    if (citizenWorkspaceAccount
      .getLoginSecondFactorFailures() < breakinThreshold) {

      if (status == null) {

        status = "BAD2NDFACT";
      }

    } else {
      final ExternalUser externalUser = ExternalUserFactory.newInstance();
      final ExternalUserKey key = new ExternalUserKey();

      key.userKey.userName = unauthenticatedUsername;

      ExternalUserDetails externalUserDetails = externalUser.read(key);

      // The top-level userName is filled from the stored record before modify, the same way
      // actionFailedChangePassword prepares its disabling update.
      externalUserDetails.userName = externalUserDetails.userDtls.userName;
      externalUserDetails.userDtls.accountEnabled = false;

      externalUser.modify(externalUserDetails);

      status = "BREAKIN";
    }

    return status;
  }

  /*
   * The number of times the user can attempt 2FA authentication
   */
  private int getConfiguredBreakinThreshold() {

    int breakinThreshold;

    String prop = Configuration
      .getProperty(EnvVars.ENV_CW_SECOND_FACTOR_BREAKIN_THRESHOLD);

    if (prop == null) {
      breakinThreshold = Integer.valueOf(5);
    } else {
      breakinThreshold = Integer.valueOf(prop);
    }

    return breakinThreshold;
  }

  private boolean checkValidPerson(Long concernRoleID) {

    // Retrieve the Person
    Person person = (Person) personDAO.get(concernRoleID);
    if (person == null || person.getID() == 0) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Maps the internal status strings to the code table: "LOGIN" and "ACCDISABLE" map directly and
   * every other string becomes FAIL.
   */
  private AuthenticationResultEntry getAuthenticationResultEntry(
    String securityStatus) {

    if (securityStatus.equals("LOGIN")) {
      return AuthenticationResultEntry.LOGIN;
    } else if (securityStatus.equals("ACCDISABLE")) {
      return AuthenticationResultEntry.ACCDISABLE;
    } else {
      return AuthenticationResultEntry.FAIL;
    }
  }

  /* (non-Javadoc)
   * @see norvora.citizenworkspace.security.impl.PublicUserSecurity#changePassword(long, java.lang.String, java.lang.String, java.lang.String, norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry, java.lang.String)
   */
  @Override
  public void changePassword(long playerId, String username,
    String password, String confirmedPassword,
    SecretQuestionTypeEntry questionType, String answer)
    throws AppException, InformationalException {

    // Runs before input validation, so a disabled account is reported as ERR_DISABLED_ACCOUNT even
    // when the new password is also invalid; an unknown user passes this check.
    ensureAccountNotLocked(username);

    // Throws on malformed input before any failure is counted, so only well-formed attempts with a
    // wrong question or answer add to the change-password failures.
    validateUserInput(password, confirmedPassword, questionType, answer);

    boolean thisAFailedAttempt = false;
    final List<AppException> errorList = new ArrayList<AppException>();

    final CitizenWorkspaceAccount retrievedClientAccount = citizenWorkspaceAccountDAO
      .readByUserName(username);

    if (retrievedClientAccount != null) {

      // Check if user answered question correctly
      if (!(retrievedClientAccount.getSecretQuestionType()
        .equals(questionType))) {

        errorList.add(CPValidationHelper.createValidationError(
          RESET_PASSWORD_PROPERTIES, "ERR_INVALID_USER_QUESTION_OR_ANSWER"));

        thisAFailedAttempt = true;
      }

      // Check if the user has correctly answered secret question
      if (retrievedClientAccount.getAnswer() == null || answer == null || !(
        secretQuestionAnswersMatch(retrievedClientAccount.getAnswer(),
          answer))) {

        // This property has no default here, so it must be configured for a wrong-answer path to
        // work.
        final String prop = Configuration.getProperty(
          EnvVars.ENV_CW_CHANGE_PASSWORD_BREAKIN_THRESHOLD);

        int changePasswordThreshold = Integer.valueOf(prop);

        // Compared before the increment, so with a threshold of 3 stored counts 0 and 1 give the
        // normal error; at count 2 the FINAL warning is shown and actionFailedChangePassword then
        // raises the count to 3 and disables the account.
        if (retrievedClientAccount
          .getNumChangePWFails() >= (changePasswordThreshold - 1)) {

          errorList.add(CPValidationHelper.createValidationError(
            RESET_PASSWORD_PROPERTIES,
            "ERR_INVALID_USER_QUESTION_OR_ANSWER_FINAL"));
        } else {

          errorList.add(CPValidationHelper.createValidationError(
            RESET_PASSWORD_PROPERTIES, "ERR_INVALID_USER_QUESTION_OR_ANSWER"));
        }

        thisAFailedAttempt = true;
      }

      // Action on incorrect attempt to change password requiring a new
      // transaction to commit any changes made
      if (thisAFailedAttempt) {

        // Commits the incremented count in its own transaction and may append the lockout error to
        // errorList before the errors are raised below.
        actionFailedChangePassword(username, errorList, retrievedClientAccount);
      }

      // The list is empty only when both the question and the answer matched, since each failed
      // check added an error.
      if (errorList.isEmpty()) {

        internalProcessChangePassword(playerId, username, password,
          retrievedClientAccount);
      } else {

        for (AppException appEx : errorList) {
          ValidationHelper.addValidationError(appEx);
        }
      }
    } else {

      // A missing account yields the same error as a wrong question or answer.
      CPValidationHelper.addValidationError(RESET_PASSWORD_PROPERTIES,
        "ERR_INVALID_USER_QUESTION_OR_ANSWER");
    }

    ValidationHelper.failIfErrorsExist();
  }

  /**
   * The order is: encrypted password saved, new credentials written to the session, previous-login
   * time recorded, failure count cleared, event raised, then script ownership transferred.
   */
  private void internalProcessChangePassword(long playerId, String username,
    String password, CitizenWorkspaceAccount retrievedClientAccount)
    throws AppException, InformationalException {

    // Update the encrypted password of Citizen Workspace user
    modifyExternalUserPassword(username, password);

    // Store username and password in CitizenSession for the current
    // executionID
    final CitizenSession citizenSession = storeLoginDetails(playerId, username,
      password);

    updatePreviousSuccessLogin(username,
      retrievedClientAccount.getExternalUserDetails());

    // clear the invalid attempts count
    retrievedClientAccount.setNumChangePWFails(0);

    retrievedClientAccount.modify();

    // Raise an event for a change password.
    citizenWorkspaceAccountEvents.passwordChangedEvent(username, password);

    // Update all citizen specific scripts previously active to be owned
    // by the citizen
    updateCitizenScriptInfoOwner(citizenSession, username);
  }

  @Override
  public boolean secretQuestionAnswersMatch(String correctAnswer,
    String candidateAnswer) {

    // Only the candidate is trimmed; stored answers are trimmed when the account is created. For
    // example, stored "Rex" against " rex " matches when case-insensitive ("REX" equals "REX") and
    // fails when case-sensitive.
    if (secretQuestionCaseSensitivityEnabled()) {

      return correctAnswer.equals(candidateAnswer.trim());
    } else {

      String correctAnswerUpper = correctAnswer.toUpperCase();
      String candidateAnswerUpper = candidateAnswer.trim().toUpperCase();

      return correctAnswerUpper.equals(candidateAnswerUpper);
    }
  }

  private boolean secretQuestionCaseSensitivityEnabled() {

    return Configuration.getBooleanProperty(
      EnvVars.ENV_CW_SECRET_QUESTION_CASE_SENSITIVITY);
  }

  @Override
  public void validateUserInput(String password, String confirmedPassword,
    SecretQuestionTypeEntry questionType, String answer)
    throws InformationalException {

    // Errors are queued rather than thrown, so one call reports every input problem together when
    // failIfErrorsExist runs at the end.
    if ((password == null) || (confirmedPassword == null)) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_ERR_USER_PASSWORD_ERROR();

      ValidationHelper.addValidationError(ae);
    }

    // Validate new password
    userDataValidator.validatePassword(password);

    passwordReuseStrategy.validatePassword(password);

    // Compared only when both are present; a null password or confirmation was already reported
    // above with the same message.
    if (password != null && confirmedPassword != null && !(password
      .equals(confirmedPassword))) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_ERR_USER_PASSWORD_ERROR();

      ValidationHelper.addValidationError(ae);
    }

    // Validate user question
    if (questionType == null || StringHelper.isEmpty(questionType.getCode())
      || StringHelper.isEmpty(answer)) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_ERR_INVALID_USER_QUESTION_OR_ANSWER();

      ValidationHelper.addValidationError(ae);
    }

    ValidationHelper.failIfErrorsExist();
  }

  @Override
  public void ensureAccountNotLocked(String username)
    throws AppException, InformationalException {

    // Only the accountEnabled flag is checked; the failure counters are not compared here.
    final ExternalUser externalUser = ExternalUserFactory.newInstance();
    final ExternalUserKey key = new ExternalUserKey();

    key.userKey.userName = username;

    try {

      // Get login failures and change password failures
      final ExternalUserDetails externalUserDetails = externalUser.read(key);

      // Reject when the account is disabled
      if (!externalUserDetails.userDtls.accountEnabled) {

        // set contact phone no.
        final AppException appEx = CPValidationHelper
          .createValidationError(LOGON_PROPERTIES, "ERR_DISABLED_ACCOUNT")
          .arg(Configuration
            .getProperty(EnvVars.ENV_CW_CUSTOMER_SERVICE_PHONE_NO));

        throw appEx;
      }

    } catch (RecordNotFoundException e) {
      // we do not care if the user does not exist
    }
  }

  @Override
  public void actionFailedChangePassword(String username,
    List<AppException> errorList,
    CitizenWorkspaceAccount retrievedClientAccount)
    throws AppException, InformationalException {

    // Stays null when running in an application server, where the caller's transaction is
    // suspended instead of a local one being opened.
    TransactionInfo localTransaction = null;

    if (!Configuration.runningInAppServer()) {
      // Saves the caller's transaction context so restoreTransactionInfo can put it back after the
      // local transaction finishes or fails.
      TransactionInfo.backUpTransactionInfo();

      localTransaction = TransactionInfo.setTransactionInfo(
        TransactionInfo.TransactionType.kOnline,
        new FailedChangeCSSPasswordTransaction(), null, null);
    }

    try {

      if (Configuration.runningInAppServer()) {

        TransactionInfo.suspendTransaction();
      } else {

        localTransaction.begin();
      }

      // Increment user change password failures if account is being
      // closed do not allow to login
      final String prop = Configuration
        .getProperty(EnvVars.ENV_CW_CHANGE_PASSWORD_BREAKIN_THRESHOLD);

      // Parsed inside the try, so a missing or non-numeric threshold takes the rollback path and
      // surfaces as an AppRuntimeException.
      final int changePasswordThreshold = Integer.valueOf(prop);

      // Each failed attempt adds one to the count and writes a "BADCHNGEPW" log entry, whatever
      // the threshold.
      retrievedClientAccount
        .setNumChangePWFails(retrievedClientAccount.getNumChangePWFails() + 1);

      retrievedClientAccount.modify();

      logAuthenticationResult(username, "BADCHNGEPW");

      // Uses >= so the attempt that reaches the threshold disables the user; the caller's
      // errorList is mutated to carry the lockout error back.
      if (retrievedClientAccount.getNumChangePWFails() >= (
        changePasswordThreshold)) {

        final ExternalUser externalUser = ExternalUserFactory.newInstance();
        final ExternalUserKey key = new ExternalUserKey();

        key.userKey.userName = retrievedClientAccount.getUsername();

        ExternalUserDetails externalUserDetails = externalUser.read(key);

        externalUserDetails.userName = externalUserDetails.userDtls.userName;
        externalUserDetails.userDtls.accountEnabled = false;

        externalUser.modify(externalUserDetails);

        // Set contact phone no.
        errorList.add(CPValidationHelper.createValidationError(
          LOGON_PROPERTIES, "ERR_MAX_INCORRECT_LOGINS_EXCEEDED")
          .arg(Configuration
            .getProperty(EnvVars.ENV_CW_CUSTOMER_SERVICE_PHONE_NO)));
      }

      // On success, the application-server path resumes with false and the local path commits,
      // closes its connection and restores the saved context.
      if (Configuration.runningInAppServer()) {

        TransactionInfo.resumeTransaction(false);
      } else {

        localTransaction.commit();
        localTransaction.closeConnection();
        TransactionInfo.restoreTransactionInfo();
      }

    } catch (Throwable e) {

      // Any throwable, including AppException, is rethrown wrapped in AppRuntimeException; errors
      // while resuming or rolling back are discarded so the original cause is kept.
      if (Configuration.runningInAppServer()) {

        try {

          TransactionInfo.resumeTransaction(true);
        } catch (Throwable e1) {

          // we do not care about exceptions being thrown, just need to rethrow
          // the original
        }
      } else {

        if (localTransaction != null) {

          localTransaction.rollback();
          localTransaction.closeConnection();
        }

        TransactionInfo.restoreTransactionInfo();
      }

      throw new AppRuntimeException(e);
    }
  }

  private CitizenSession storeLoginDetails(long executionId, String username,
    String password) throws AppException, InformationalException {

    final CitizenSession citizenSession = citizenSessionProvider.get();
    // createSession is called before isExistingRecord, so the session object is set up before the
    // execution id is looked up.
    citizenSession.createSession();

    if (citizenSession.isExistingRecord(executionId)) {

      citizenSession.loadSession(executionId);
      citizenSession.setUsername(username);
      citizenSession.setPassword(password);

      // Passes the version number just loaded, so the update is tied to the row this call read.
      citizenSession.modify(citizenSession.getVersionNo());
    } else {

      throw new AppException(PAGEPLAYERENGINE.ERR_UNKNOWN_PROCESS);
    }

    return citizenSession;
  }

  /**
   * Update all citizen specific scripts previously active to be owned by the
   * client.
   * 
   * @param citizenSession
   *          The citizen session.
   * @param username
   *          The username.
   */
  private void updateCitizenScriptInfoOwner(CitizenSession citizenSession,
    String username) throws InformationalException, AppException {

    // Hands every citizen script tied to this session to the given user name.
    citizenSession.updateCitizenScriptOwnerships(username);
  }

  @Override
  public void modifyExternalUserPassword(String username, String password)
    throws AppException, InformationalException {

    // Uses the entity-layer external user key and factory, which expose readUserPassword and
    // modifyPassword, rather than the service-layer ones used elsewhere.
    final norvora.core.sl.entity.struct.ExternalUserKey externalUserKey = new norvora.core.sl.entity.struct.ExternalUserKey();

    externalUserKey.userName = username;

    final ExtUserPasswordDetails extUserPasswordDetails = new ExtUserPasswordDetails();

    try {

      // The plain password is never stored; an encryption failure becomes a loggable
      // ERR_ENCRYPTION_FAILED AppException.
      extUserPasswordDetails.password = EncryptionAdmin
        .encryptPassword(password);
    } catch (Throwable e) {

      final AppException wrappedException = new AppException(
        BPOADMINUSER.ERR_ENCRYPTION_FAILED, e);

      wrappedException.setLoggable(true);
      throw wrappedException;
    }

    // The current version number is read just before the password modify and sent with it.
    extUserPasswordDetails.versionNo = norvora.core.sl.entity.fact.ExternalUserFactory
      .newInstance().read(externalUserKey).versionNo;

    // Records the change time as the transaction's system date.
    extUserPasswordDetails.passwordChanged = TransactionInfo.getSystemDate();

    norvora.core.sl.entity.fact.ExternalUserFactory.newInstance()
      .modifyPassword(externalUserKey, extUserPasswordDetails);

  }

  private void validateUserAccountDetails(CreateAccountDetails details)
    throws InformationalException, AppException {

    // Each validator queues its own errors, so all field problems surface together at
    // failIfErrorsExist.
    userDataValidator.validateFirstName(details.getFirstName());

    userDataValidator.validateLastName(details.getSurname());

    userDataValidator.validateUsername(details.getUserName());

    userDataValidator.validatePassword(details.getPassword());

    userDataValidator.validateSecretQuestionType(details.getSecretQuestionType());

    userDataValidator.validateAnswer(details.getAnswer());

    userDataValidator.validateTermsAndConditions(
      details.isTermsAndCondAccepted());

    ValidationHelper.failIfErrorsExist();

    // Pre-create events run only after every field has passed validation.
    citizenWorkspaceAccountEvents.preCreateAccountEvents(details);
  }

  private String performInternalAuthentication(String username, String password)
    throws AppException, InformationalException {

    // Runs before any other check for every login path that uses this method.
    PublicUserSecurityHelper.checkNotPublicUser(username);

    String result = performCWAuthentication(username);

    // The password is checked only when the user-type check passes; for example, an
    // administration-only user gets "BADUSER" without a password check, which maps to FAIL.
    if (result.equals("LOGIN")) {

      result = performStandardAuthentication(username, password);
    }

    return result;
  }

  private String performCWAuthentication(String username)
    throws AppException, InformationalException {

    String result = "LOGIN";

    // If the username is a user from the Norvora administration
    // but that user is not also a Citizen Workspace user
    // then the login fails
    if (securityHelper.isNorvoraExternalUser(username)
      && !securityHelper.isCitizenWorkspaceUser(username)) {

      result = "BADUSER";
    }

    return result;
  }

  private String performStandardAuthentication(String username,
    String password) throws AppException, InformationalException {

    String result;

    // If the security implementation is not available throw an exception
    if (citizenWorkspacePublicAccessSecurity == null) {

      // Raised as a runtime exception when no public access security implementation was injected.
      throw new AppRuntimeException(
        INFRASTRUCTURE.RUN_ID_EAS_NOT_CONFIGURED);
    }

    // Returns whatever status string the public access security gives for an "EXTERNAL" user; the
    // callers compare it with "LOGIN" and "ACCDISABLE".
    result = citizenWorkspacePublicAccessSecurity.authenticate(username,
      password.toCharArray(), "EXTERNAL");

    return result;
  }

  private String getEncryptedPasswordValue(String enteredPassword)
    throws AppException {

    String encryptedEnteredPassword;

    try {

      // Encrypt the password entered by the user
      encryptedEnteredPassword = EncryptionAdmin.encryptPassword(
        enteredPassword);
    } catch (Throwable e) {

      final AppException wrappedException = new AppException(
        BPOADMINUSER.ERR_ENCRYPTION_FAILED, e);

      wrappedException.setLoggable(true);
      throw wrappedException;
    }

    return encryptedEnteredPassword;
  }

  /**
   * This method creates an external user account.
   * 
   * @param details
   * 
   * @throws AppException
   * @throws InformationalException
   */
  private void createExternalUser(CreateAccountDetails details)
    throws AppException, InformationalException {

    final ExternalUser externalUserObj = ExternalUserFactory.newInstance();
    final ExternalUserDetails externalUserDetails = new ExternalUserDetails();

    // User name, names and both password fields are trimmed before insert; the type is CLIENT and
    // the role CITIZENROLE.
    externalUserDetails.userName = details.getUserName().trim();
    externalUserDetails.userDtls.firstname = details.getFirstName().trim();
    externalUserDetails.userDtls.surname = details.getSurname().trim();
    externalUserDetails.userDtls.accountEnabled = true;
    externalUserDetails.userDtls.applicationCode = APPLICATION_CODEEntry.CITIZEN_WORKSPACE
      .getCode();

    externalUserDetails.userDtls.type = EXTERNALUSERTYPEEntry.CLIENT.getCode();

    externalUserDetails.userDtls.sensitivity = SENSITIVITYEntry.MINIMUM
      .getCode();

    externalUserDetails.userDtls.roleName = "CITIZENROLE";
    externalUserDetails.userDtls.password = details.getPassword().trim();
    externalUserDetails.confirmPassword = details.getConfirmPassword().trim();
    externalUserDetails.userDtls.defaultLocale = details.getDefaultLocale();

    externalUserObj.insert(externalUserDetails);
  }

  /**
   * This method logs authentication results. Note: By design, the
   * authenticationlog is append only. You should never call modify on
   * authenticationlog. The old record(s) should be kept for auditing purposes.
   */
  private void logAuthenticationResult(String username, String result)
    throws AppException, InformationalException {

    final AuthenticationLog authenticationLogObj = AuthenticationLogFactory
      .newInstance();

    final AuthenticationLogDtls authenticationLogDtls = new AuthenticationLogDtls();

    authenticationLogDtls.logID = norvora.util.type.UniqueID.nextUniqueID();
    // Each call inserts a new row with its own unique ID; the failure count is always written as 0
    // and the outcome is carried by loginStatus.
    authenticationLogDtls.loginFailures = 0;
    authenticationLogDtls.loginStatus = result;
    authenticationLogDtls.timeEntered = DateTime.getCurrentDateTime();
    authenticationLogDtls.userName = username;
    authenticationLogObj.insert(authenticationLogDtls);
  }

  /**
   * Creates a Citizen Workspace user account.
   * 
   * @param details
   *          The user account details.
   * @throws InformationalException
   * @throws AppException
   */
  private void internalCreateAccount(CreateAccountDetails details)
    throws InformationalException, AppException {

    // Validate account details - perform raised events
    validateUserAccountDetails(details);

    // The external user is created first, then the workspace account that refers to it by user
    // name.
    createExternalUser(details);

    final CitizenWorkspaceAccount citizenWorkspaceAccount = citizenWorkspaceAccountDAO
      .newInstance();

    citizenWorkspaceAccount.setUsername(details.getUserName());
    citizenWorkspaceAccount
      .setSecretQuestionType(details.getSecretQuestionType());

    // The email is set only when non-empty, so an empty string is not stored.
    if (!StringUtil.isNullOrEmpty(details.getEmailAddress())) {

      citizenWorkspaceAccount.setEmailAddress(details.getEmailAddress());
    }

    // Trimmed at creation because secretQuestionAnswersMatch trims only the candidate answer.
    citizenWorkspaceAccount.setAnswer(details.getAnswer().trim());

    citizenWorkspaceAccount.insert();
  }

  /**
   * Creates a link to an external party for the external live site user to use.
   * 
   * @param details
   *          The external party details.
   * @throws InformationalException
   * @throws AppException
   */
  private void linkAccountToExternalSystem(ExternalPartyAccountDetails details)
    throws AppException, InformationalException {

    // The external system identifier is used as the remote system's name for the lookup.
    final RemoteSystem remoteSystem = remoteSystemDAO.readBySystemName(details.getExternalSystemIdentifier());
    
    final CitizenWorkspaceAccountInfo cwAccountInfo = citizenWorkspaceAccountManager.readAccountBy(details.getUserName());
    citizenWorkspaceAccountManager.linkUserToRemoteSystem(cwAccountInfo, remoteSystem, details.getExternalPartyIdentifier(), details.getCreatedByUser());
  }

  /**
   * Reset password for a Citizen Workspace Account
   * 
   * @param username
   *          {@link CitizenWorkspaceAccount} user name
   * 
   * @return new password
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public String resetPasswordForAccount(String username)
    throws AppException, InformationalException {

    // The password is generated by the strategy and is not passed through userDataValidator or the
    // reuse check.
    final String password = cwPasswordGenerationStrategy
      .generatePasswordForCitizen();

    final CitizenWorkspaceAccount retrievedClientAccount = citizenWorkspaceAccountDAO
      .readByUserName(username);

    // Runs after the account read, so a disabled account stops the reset before the password
    // changes; an unknown user passes this check.
    ensureAccountNotLocked(username);

    // Update the encrypted password of Citizen Workspace user
    modifyExternalUserPassword(username, password);

    // clear the invalid attempts count
    retrievedClientAccount.setNumChangePWFails(0);

    retrievedClientAccount.modify();

    // Listeners receive the plain-text password, and the same value is returned to the caller.
    citizenWorkspaceAccountEvents.passwordResetEvent(username, password);

    return password;
  }

  /* (non-Javadoc)
   * @see norvora.citizenworkspace.security.impl.PublicUserSecurity#changePassword(long, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public void changePassword(long sessionID, String username, String password,
    String confirmedPassword, String existingPassword)
    throws InformationalException, AppException {

    ensureAccountNotLocked(username);

    // Throws on malformed input before the current password is checked, so such attempts are not
    // counted as failures.
    validateUserInputExistingPassword(password, confirmedPassword,
      existingPassword);

    boolean thisAFailedAttempt = false;
    final List<AppException> errorList = new ArrayList<AppException>();

    final CitizenWorkspaceAccount retrievedClientAccount = citizenWorkspaceAccountDAO
      .readByUserName(username);

    if (retrievedClientAccount != null) {

      // Check if the user has entered the correct existing password
      thisAFailedAttempt = !isExistingPasswordCorrect(retrievedClientAccount,
        existingPassword);

      // Action on incorrect attempt to change password
      if (thisAFailedAttempt) {

        actionFailedChangePassword(username, errorList, retrievedClientAccount);
      }

      // The failure flag is checked on its own because errorList gets an entry here only when the
      // threshold is reached; below it the list stays empty although the attempt failed.
      if (errorList.isEmpty() && !thisAFailedAttempt) {

        internalProcessChangePassword(sessionID, username, password,
          retrievedClientAccount);
      } else {

        for (AppException appEx : errorList) {
          ValidationHelper.addValidationError(appEx);
        }
      }
    } else {

      // A missing account gets ERR_INVALID_USER here, unlike the secret-question flow, which
      // reuses its wrong-answer message.
      CPValidationHelper.addValidationError(RESET_PASSWORD_PROPERTIES,
        "ERR_INVALID_USER");
    }

    ValidationHelper.failIfErrorsExist();
  }

  /* (non-Javadoc)
   * @see norvora.citizenworkspace.security.impl.PublicUserSecurity#isExistingPasswordCorrect(norvora.citizenworkspace.security.impl.CitizenWorkspaceAccount, java.lang.String)
   */
  @Override
  public boolean isExistingPasswordCorrect(
    CitizenWorkspaceAccount retrievedClientAccount, String existingPassword)
    throws AppException, InformationalException {

    // Check if the user has entered the correct existing password
    if (!isValidPassword(retrievedClientAccount.getUsername(),
      existingPassword)) {

      final AppException ae = PUBLICUSERSECURITYExceptionCreator
        .ERR_NO_PASSWORD();

      ValidationHelper.addValidationError(ae);

      return false;
    } else {
      return true;
    }
  }

  private boolean isValidPassword(String username, String password)
    throws AppException, InformationalException {

    final norvora.core.sl.entity.struct.ExternalUserKey externalUserKey = new norvora.core.sl.entity.struct.ExternalUserKey();
    externalUserKey.userName = username;
    // Reads the stored encrypted password and encrypts the candidate the same way; a match
    // therefore depends on encryptPassword giving the same output for the same input.
    final UserPassword passwordDtls = norvora.core.sl.entity.fact.ExternalUserFactory
      .newInstance().readUserPassword(externalUserKey);

    try {

      final String encryptedPassword = EncryptionAdmin
        .encryptPassword(password);
      if (!encryptedPassword.equals(passwordDtls.password)) {
        return false;
      } else {
        return true;
      }
    } catch (Throwable t) {

      // Encryption failures here become AppRuntimeException, not the ERR_ENCRYPTION_FAILED
      // AppException used by modifyExternalUserPassword.
      throw new AppRuntimeException(t);
    }

  }

  /* (non-Javadoc)
   * @see norvora.citizenworkspace.security.impl.PublicUserSecurity#validateUserInputExistingPassword(java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public void validateUserInputExistingPassword(String password,
    String confirmedPassword, String existingPassword)
    throws InformationalException {

    // Validate current password is entered
    if (StringHelper.isEmpty(existingPassword)) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_CURRENT_PASSWORD();
      ValidationHelper.addValidationError(ae);
    }

    if (StringHelper.isEmpty(password)) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_NEW_PASSWORD();
      ValidationHelper.addValidationError(ae);
    }

    if (StringHelper.isEmpty(confirmedPassword)) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_NEW_PASSWORD_TWICE();
      ValidationHelper.addValidationError(ae);
    }

    if ((password == null) || (confirmedPassword == null)) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_NEW_PASSWORD_TWICE();

      ValidationHelper.addValidationError(ae);
    }

    // Check new password does not match existing password
    if (password != null && password.equals(existingPassword)) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_NEW_PASSWORD_UNCHANGED();

      ValidationHelper.addValidationError(ae);
    }

    // Validate new password
    userDataValidator.validatePassword(password);

    passwordReuseStrategy.validatePassword(password);

    // The mismatch is checked only when both values are present, since null was reported above.
    if (password != null && confirmedPassword != null && !(password
      .equals(confirmedPassword))) {

      final AppException ae = PAGEDATAVALIDATORExceptionCreator
        .ERR_FV_ERR_USER_PASSWORD_ERROR();

      ValidationHelper.addValidationError(ae);
    }

    ValidationHelper.failIfErrorsExist();
  }

  /*
   * (non-Javadoc)
   * @see
   * norvora.citizenworkspace.security.impl.PublicUserSecurity#preAuthenticateUserTwoFactor
   * (java.lang.String, java.lang.String)
   */
  @Override
  public boolean preAuthenticateUserTwoFactor(String username, String password)
    throws AppException, InformationalException {

    // Missing credentials throw rather than return false, so they never reach the authentication
    // log.
    if (StringHelper.isEmpty(username)) {
      throw PUBLICUSERSECURITYExceptionCreator.ERR_NO_USERNAME();
    } else if (StringHelper.isEmpty(password)) {
      throw PUBLICUSERSECURITYExceptionCreator.ERR_NO_PASSWORD();
    }

    // Checks only the password step: no session is written, no previous-login time is updated and
    // no factor is tried.
    String result = performInternalAuthentication(username, password);

    if (!result.equals("LOGIN")) {
      logAuthenticationResult(username, result);
    }

    // Any non-login status, including "ACCDISABLE", collapses to false, so callers cannot tell a
    // disabled account from a wrong password.
    return result.equals("LOGIN");
  }

}
