/*
 * Exposes user-account operations as REST facade methods: it creates accounts, reports the
 * logged-in user's last login time and user type, resets passwords by email, by secret question or
 * by existing password, and creates anonymous temporary accounts. Request structs are copied into
 * domain objects and passed to PublicUserSecurity, CitizenWorkspaceAccountManager and the account
 * DAO. Lower-layer failures are mostly replaced with HTTP 400 or 404 exceptions from
 * RESTAPIERRORMESSAGESExceptionCreator. The email reset path keeps shared state in
 * citizenWorkspaceAccountInfo: emailAddressAvailable must run before sendEmail. The two internal
 * reset paths both end in internalProcessChangePassword.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.citizenworkspace.facade.fact.UserLoginFactory;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.impl.ResetPasswordEmailStrategy;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.rest.facade.struct.UAEmailPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UAExistingPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UASecretQuestionPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UATempAccount;
import norvora.citizenworkspace.rest.facade.struct.UAUserAccount;
import norvora.citizenworkspace.rest.facade.struct.UAUserAccountLoginDetails;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccount;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountEvents;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.CreateAccountDetails;
import norvora.citizenworkspace.security.impl.NewUserAccountDetails;
import norvora.citizenworkspace.security.impl.PublicUserSecurity;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.impl.EmailUtility;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.core.impl.EnvVars;
import norvora.message.BPOADMINEXTERNALUSER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.SMTPMessage;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation class for UAUserAccount API
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class UAUserAccountAPI extends norvora.citizenworkspace.rest.facade.base.UAUserAccountAPI {
  protected LogHelper          logHelper = new LogHelper();

  /** The email utility. */
  @Inject
  protected EmailUtility        emailUtility;
  
  /**
   * getCreateAccountDetails takes the object it fills from this provider each time it is called.
   */
  @Inject
  private Provider<CreateAccountDetails> createAccountDetailsProvider;
  
  /**
   * createUserAccount gets PublicUserSecurity from this provider, while the reset and
   * temporary-account methods use the injected publicUserSecurity field.
   */
  @Inject
  private Provider<PublicUserSecurity> publicUserSecurityProvider;
  
  /**
   * Not injected. emailAddressAvailable sets it, and sendEmail reads it for the recipient's full
   * name, so its value carries over between those calls on the same instance.
   */
  private CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo;
  @Inject
  private SecurityHelper securityHelper;
  
  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;
  
  @Inject
  private PublicUserSecurity publicUserSecurity;
  
  @Inject
  private ResetPasswordEmailStrategy resetPasswordEmailStrategy;  
  
  @Inject
  private CitizenWorkspaceAccountDAO citizenWorkspaceAccountDAO;
  
  @Inject
  private CitizenWorkspaceAccountEvents citizenWorkspaceAccountEvents; 

  /**
   * The property used for loading up the resource bundle for reset password
   * errors
   */
  private final String RESET_PASSWORD_PROPERTIES = "ResetPassword";

  public UAUserAccountAPI() {
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  @Override
  public void createUserAccount(UAUserAccount details)
      throws AppException, InformationalException {
    
    final CreateAccountDetails createAccountDetails = getCreateAccountDetails(details);
    PublicUserSecurity publicUserSecurity = publicUserSecurityProvider.get();
    try {
    publicUserSecurity.createAccount(createAccountDetails);
    } catch (InformationalException ex) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ACCOUNT_PARAMS_MISSING_OR_INVALID();
    } catch (AppException ex) {
      // Only a duplicate-record error becomes the username-in-use 400, which names the requested
      // username; every other AppException is rethrown unchanged.
      if(ex.getCatEntry().equals(BPOADMINEXTERNALUSER.ERR_USER_XRV_DUPLICATE_RECORD)) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_USERNAME_ALREADY_IN_USE(details.username);
      } else {
        throw ex;
      }
    } 
  }
  
  @Override
  public
    UAUserAccountLoginDetails
    getUserAccountLoginDetails()
      throws AppException, InformationalException {

    // Stays null if the logged-in account lookup, or the read by username, throws an AppException.
    DateTime lastLoggedInDateTime = null;
    try {
      final CitizenWorkspaceAccountInfo cwAccountInfo = 
          citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();
      
      
      final CitizenWorkspaceAccount retrievedClientAccount =
          citizenWorkspaceAccountDAO.readByUserName(cwAccountInfo.getUserName());
      // The last successful login comes from the external user details of the account read by
      // username.
      lastLoggedInDateTime = retrievedClientAccount.getExternalUserDetails().userDtls.lastSuccessLogin;
      
    } catch (AppException e) {
      // We continue with a null lastLoggedInDateTime from above
    }
    // This runs outside the try, so a failure here still propagates to the caller.
    final String userType = UserLoginFactory.newInstance().getSPMUserType().description;
    final UAUserAccountLoginDetails uaUserAccountLoginDetails = new UAUserAccountLoginDetails();
    uaUserAccountLoginDetails.lastLoggedInDateTime = lastLoggedInDateTime;
    uaUserAccountLoginDetails.userType = userType;
    return uaUserAccountLoginDetails;
  }
  
  public CreateAccountDetails getCreateAccountDetails(final UAUserAccount details) {
    final CreateAccountDetails createAccountDetails = createAccountDetailsProvider.get();
    createAccountDetails.setConfirmPassword(details.confirm_password);
    createAccountDetails.setEmailAddress(details.email_address);
    createAccountDetails.setFirstName(details.first_name);
    createAccountDetails.setMiddleName(details.middle_name);
    createAccountDetails.setPassword(details.password);
    // Converts the request's question-type code string into a code table entry.
    createAccountDetails.setSecretQuestionType(SecretQuestionTypeEntry.get(details.secret_question_type));
    createAccountDetails.setAnswer(details.secret_question_answer);
    createAccountDetails.setSurname(details.surname);
    createAccountDetails.setTermsAndCondAccepted(details.is_terms_and_cond_accepted);  
    createAccountDetails.setUserName(details.username);
    // The locale comes from the current transaction's program locale, not from any field of the
    // request.
    createAccountDetails.setDefaultLocale(TransactionInfo.getProgramLocale());
    return createAccountDetails;
  }

  @Override
  @Deprecated
  public void resetPasswordWithEmail(UAEmailPasswordReset details)
    throws AppException, InformationalException {
    // The && short-circuits, so email lookup and the citizenWorkspaceAccountInfo update run only
    // for a valid username.
    final boolean validUsernameAndHasEmailAddress =
        (securityHelper.isValidUser(details.username)
            && emailAddressAvailable(details.username));

    if (validUsernameAndHasEmailAddress) {
      sendEmail(details.username);
    } else {
        // An unknown username and a user with no email address both produce the same 404.
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_NO_EMAIL_ADDRESS_REGISTERED();
    }
  }

  @Deprecated
  private boolean emailAddressAvailable(String username)
    throws AppException {

    // The account info is kept in the field so that sendEmail can use it afterwards.
    citizenWorkspaceAccountInfo =
        citizenWorkspaceAccountManager.readAccountBy(username);
    // A RecordNotFoundException thrown while reading the email address counts as having no email
    // address.
    try {
      if (null != citizenWorkspaceAccountInfo.getEmailAddress()) {
        return true;
      } else {
        return false;
      }
    } catch (RecordNotFoundException rnf) {
      return false;
    }
  }

  @Deprecated
  private void sendEmail(String username)
    throws AppException, InformationalException {

    // The password is reset before the message is built, because the message is created with the
    // new password.
    final String newPassword = publicUserSecurity.resetPasswordForAccount(
        username);

    SMTPMessage emailMessge =
        resetPasswordEmailStrategy.getResetPasswordMessage(
              citizenWorkspaceAccountManager.readAccountBy(username),
              newPassword);

    // The full name comes from the field set by emailAddressAvailable, not from the account read
    // on the line above.
    emailUtility.sendMail(emailMessge,
        citizenWorkspaceAccountInfo.getUserFullName());
  }

  @Override
  @Deprecated
  public void resetPasswordWithSecretQuestion(
      UASecretQuestionPasswordReset details)
      throws AppException, InformationalException {
    
    final String username = details.username;
    final String newPassword = details.new_password;
    final String confirmedPassword = details.confirm_new_password;
    final String questionTypeString = details.secret_question_type;
    
    // An empty question-type string leaves the entry null, and that null is what validateUserInput
    // receives.
    SecretQuestionTypeEntry secretQuestionType = null;
    if(!StringHelper.isEmpty(questionTypeString)) {
      secretQuestionType = SecretQuestionTypeEntry.get(questionTypeString);
    }
    final String secretQuestionAnswer = details.secret_question_answer;
    try {
      // The lock check runs before input validation. Any AppException or InformationalException
      // from these steps or from the internal reset is replaced by the same 400, so callers cannot
      // tell which check failed.
      publicUserSecurity.ensureAccountNotLocked(username);
      // Throws exception if validations fail
      publicUserSecurity.validateUserInput(newPassword, confirmedPassword,
           secretQuestionType, secretQuestionAnswer);

      // The raw question-type string is passed on, because the stored question type is compared by
      // its code.
      internalResetPasswordWithSecretQuestion(username, newPassword, questionTypeString, secretQuestionAnswer);
    } catch (AppException ex) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_RESETTING_PASSWORD_WITH_SECRET_QUESTION();
    }  catch (InformationalException ex) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_RESETTING_PASSWORD_WITH_SECRET_QUESTION();
    }
  }
  
  @Override
  @Deprecated
  public void resetPasswordWithExistingPassword(UAExistingPasswordReset details)
    throws AppException, InformationalException {
    
    final String username = details.username;
    final String newPassword = details.new_password;;
    final String confirmNewPassword = details.confirm_new_password;
    final String existingPassword = details.existing_password;
    try {
      publicUserSecurity.ensureAccountNotLocked(username);
      // Throws exception if validations fail
      publicUserSecurity.validateUserInputExistingPassword(newPassword,
          confirmNewPassword, existingPassword);

      internalResetPasswordWithExistingPassword(username, newPassword, existingPassword);
    } catch (AppException ex) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_RESETTING_PASSWORD_WITH_EXISTING_PASSWORD();
    } catch (InformationalException ex) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_RESETTING_PASSWORD_WITH_EXISTING_PASSWORD();
    }

  }
  
  @Deprecated
  private void internalResetPasswordWithSecretQuestion(final String username, String newPassword, String secretQuestionType, String secretQuestionAnswer)
      throws AppException, InformationalException {
    // Set by either the question check or the answer check, so that a failed attempt is recorded
    // only once even when both checks fail.
    boolean failedAttempt = false;
    final List<AppException> errorList = new ArrayList<>();

    final CitizenWorkspaceAccount retrievedClientAccount =
        citizenWorkspaceAccountDAO.readByUserName(username);
    // For an unknown user only a generic validation error is added; no failed attempt is recorded.
    if (retrievedClientAccount != null) {
      final String storedSecretQuestionType =
          retrievedClientAccount.getSecretQuestionType().getCode();

      // A null or empty supplied type never equals the stored code, so it counts as a wrong
      // question.
      final boolean validSecretQuestionType =
          storedSecretQuestionType.equals(secretQuestionType);

      // A wrong question does not stop processing: the answer is still checked, so two messages
      // can be added.
      if (!validSecretQuestionType) {
        errorList.add(CPValidationHelper.createValidationError(RESET_PASSWORD_PROPERTIES,
            "ERR_INVALID_USER_QUESTION_OR_ANSWER"));
        failedAttempt = true;
      }
      // The final retry message is chosen when the failure count has reached
      // one less than the configured change password break-in threshold.
      
      if ((retrievedClientAccount.getAnswer() == null)
          || (secretQuestionAnswer == null)
          || !publicUserSecurity.secretQuestionAnswersMatch(retrievedClientAccount.getAnswer(),
              secretQuestionAnswer)) {
        // A missing or non-numeric threshold property makes Integer.valueOf throw
        // NumberFormatException.
        final String prop =
            Configuration.getProperty(
                EnvVars.ENV_CW_CHANGE_PASSWORD_BREAKIN_THRESHOLD);
        final int changePasswordThreshold =
            Integer.valueOf(prop).intValue();
        // With a threshold of 3, an account that already has 2 failures gets the FINAL message,
        // and one with 0 or 1 failures gets the ordinary one.
        if (retrievedClientAccount.getNumChangePWFails() >= changePasswordThreshold
            - 1) {

          errorList.add(CPValidationHelper.createValidationError(RESET_PASSWORD_PROPERTIES,
              "ERR_INVALID_USER_QUESTION_OR_ANSWER_FINAL"));
        } else {
          errorList.add(CPValidationHelper.createValidationError(RESET_PASSWORD_PROPERTIES,
              "ERR_INVALID_USER_QUESTION_OR_ANSWER"));
        }
        failedAttempt = true;
      }
      if (failedAttempt) {
        // Receives the collected error list and the account read above, so the failed attempt is
        // recorded against that account.
        publicUserSecurity.actionFailedChangePassword(username, errorList,
            retrievedClientAccount);
      }
      // The password changes only when neither check added an error.
      if (errorList.isEmpty()) {
          internalProcessChangePassword(username, newPassword, retrievedClientAccount);

      } else {
        for (AppException appEx : errorList) {
          // Moves the collected errors into the validation helper so that failIfErrorsExist below
          // reports them together.
          ValidationHelper.addValidationError(appEx);
        }
      }
    } else {
      CPValidationHelper.addValidationError(RESET_PASSWORD_PROPERTIES,
          "ERR_INVALID_USER_QUESTION_OR_ANSWER");
    }

    // Throws if any validation error has been recorded, including the unknown-user error from the
    // else branch; otherwise the method returns normally.
    ValidationHelper.failIfErrorsExist();

  }
  
  @Deprecated
  private void internalResetPasswordWithExistingPassword(final String username, final String newPassword, final String existingPassword)
      throws AppException, InformationalException {
    final List<AppException> errorList = new ArrayList<>();

    final CitizenWorkspaceAccount retrievedClientAccount =
        citizenWorkspaceAccountDAO.readByUserName(username);
    if (retrievedClientAccount != null) {

      // The supplied existing password is checked against the stored account, not against the new
      // password.
      final boolean existingPasswordIncorrect =
          !publicUserSecurity.isExistingPasswordCorrect(retrievedClientAccount,
              existingPassword);
      if (existingPasswordIncorrect) {
        // Record the failed attempt before rejecting the request
        publicUserSecurity.actionFailedChangePassword(username, errorList,
            retrievedClientAccount);
        // Throwing here means a wrong existing password never reaches the change step below.
        throw PUBLICUSERSECURITYExceptionCreator.ERR_NO_PASSWORD();
      }
      if (errorList.isEmpty()) {
          internalProcessChangePassword(username, newPassword, retrievedClientAccount);
      } else {
        for (AppException appEx : errorList) {
          ValidationHelper.addValidationError(appEx);
        }
      }
    } else {
      // Unknown users get their own ERR_INVALID_USER message, unlike the secret-question path.
      CPValidationHelper.addValidationError(RESET_PASSWORD_PROPERTIES,
          "ERR_INVALID_USER");
    }
    ValidationHelper.failIfErrorsExist();

  }
  
  @Deprecated
  private void internalProcessChangePassword(final String username, final String newPassword, final CitizenWorkspaceAccount retrievedClientAccount)
      throws AppException, InformationalException {


      // The steps run in a fixed order: the new password is stored, the previous successful login
      // is updated, the failure count is cleared and persisted, and then the event is raised.
      publicUserSecurity.modifyExternalUserPassword(username,
          newPassword);

      publicUserSecurity.updatePreviousSuccessLogin(username,
          retrievedClientAccount.getExternalUserDetails());

      // Clearing the count keeps earlier failures from moving a later reset attempt toward the
      // break-in threshold and its FINAL message.
      retrievedClientAccount.setNumChangePWFails(0);

      // Persists the cleared failure count; without it the reset stays only on the in-memory
      // account object.
      retrievedClientAccount.modify();

      // The event receives the plaintext new password along with the username.
      citizenWorkspaceAccountEvents.passwordChangedEvent(username,
          newPassword);

    }

  @Override
  public UATempAccount generateTempUserAccount() throws AppException, InformationalException {
    // The returned username and password are exactly those generated by createAnonymousAccount.
    final UATempAccount generatedTempAccount = new UATempAccount();
    final NewUserAccountDetails newUserAccountDetails =    
        publicUserSecurity.createAnonymousAccount();
    generatedTempAccount.username = newUserAccountDetails.getUserName();
    generatedTempAccount.password = newUserAccountDetails.getPassword();
    return generatedTempAccount;
  }
  
}
