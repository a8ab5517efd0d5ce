package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.AuthenticationResultEntry;
import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.authentication.impl.Factor;

import java.util.List;

/**
 * Interface for the implementation of public user security functions.
 *
 */
@ImplementedBy(PublicUserSecurityImpl.class)
public interface PublicUserSecurity {

  /**
   * Creates a new Authenticated Citizen Account
   *
   * @param createAccountDtls
   * @throws AppException
   * @throws InformationalException
   *
   */

  public void createAccount(
    CreateAccountDetails createAccountDtls)
    throws AppException, InformationalException;

  /**
   * Creates a new Anonymous Citizen Account
   *
   * @return object containing a newly generated username and password
   * @throws AppException
   * @throws InformationalException
   *
   */
  public NewUserAccountDetails createAnonymousAccount()
    throws AppException, InformationalException;

  /**
   * Authenticates the user with a username and password
   * using 1 factor.
   *
   * @param sessionID - the session ID
   * @param userName
   * @param password
   *
   * @return the authentication result
   *
   * @throws AppException
   * @throws InformationalException
   */
  public AuthenticationResultEntry authenticateUserOneFactor(
    final long sessionID,
    final String userName,
    final String password)
    throws AppException, InformationalException;

  /**
   * Pre Authenticates the user with a username & password
   * prior to understanding how many factors the user has.
   *
   * @param userName
   * @param password
   *
   * @return true if 2 factor authentication, false if one factor
   *
   * @throws AppException
   * @throws InformationalException
   */
  public boolean preAuthenticateUserTwoFactor(
    final String userName,
    final String password)
    throws AppException, InformationalException;

  /**
   * Authenticates the user with their set of factors.
   * @param sessionID  - the session ID.
   * @param factors - List of 2 Factors
   * @return the authentication result
   *
   * @throws AppException
   * @throws InformationalException
   */
  public AuthenticationResultEntry authenticateUserTwoFactors(
    final long sessionID,
    final List<Factor> factors)
    throws AppException, InformationalException;

  /**
   * Resets the password for a user account
   *
   * @param sessionID     - the session ID
   * @param userName
   * @param newPassword
   * @param confirmedPassword
   * @param questionType
   * @param answer
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void changePassword(
    final long sessionID,
    final String userName,
    final String newPassword,
    final String confirmedPassword,
    final SecretQuestionTypeEntry questionType,
    final String answer)
    throws AppException, InformationalException;

  /**
   * Creates a new authenticatable account from an external data source and also
   * sets up an operational link to it.
   *
   * @param externalPartyAccountDetails containing details of the new account.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void createLinkedAccountFromExternalSystem(
    final ExternalPartyAccountDetails externalPartyAccountDetails)
    throws AppException, InformationalException;

  /**
   * Resets the user password and return the new password
   *
   * @param userName
   *
   * @return String
   *
   * @throws AppException
   * @throws InformationalException
   */
  public String resetPasswordForAccount(
    final String userName)
    throws AppException, InformationalException;

  /**
   * Changes password
   * Used to change password when signed into an already existing
   * session.
   *
   * @param userName
   * @param newPassword
   * @param confirmedPassword
   * @param existingPassword
   * @param sessionID
   *
   * @throws InformationalException
   * @throws AppException
   */
  public void changePassword(
    final long sessionID,
    final String userName,
    final String newPassword,
    final String confirmedPassword,
    final String existingPassword)
    throws InformationalException, AppException;

  /**
   * Checks for password match
   * @param citizenWorkspaceAccount
   *
   * @param existingPassword
   * password entered by user
   * @return boolean
   * @throws AppException
   * @throws InformationalException
   */
  public boolean isExistingPasswordCorrect(
    final CitizenWorkspaceAccount citizenWorkspaceAccount,
    final String existingPassword)
    throws AppException, InformationalException;

  /**
   * If the password is entered correctly then the external user account
   * is updated with the correct statistics.
   *
   * @throws InformationalException
   * @throws AppException
   */
  public void updatePreviousSuccessLogin(
    final String userName,
    final ExternalUserDetails externalUserDetails)
    throws AppException, InformationalException;

  /**
   * Simple external user account modify to simplify persistence mocking in
   * unit testing
   * @throws AppException
   * @throws InformationalException
   */
  public void modifyExternalUserPassword(
    final String userName,
    final String newPassword)
    throws AppException, InformationalException;

  /**
   * Checks to see if the supplied secret answer matches the question type
   * answer already stored.
   * @return true if match, false if not
   */
  public boolean secretQuestionAnswersMatch(
    final String existingSCQuestionAnswer,
    final String SCQuestionAnswerFromPage);

  /**
   * Ensures the account details, CWS exceptions, AppException list and the
   * CitizenWorkspaceAccount details are stored in the system correctly
   * Exception is then re-thrown
   *
   * @param userName User's account name.
   * @param otherCWSExceptions list of CWS exceptions
   * @param citizenWorkspaceAccount Citizen Workspace Account details.
   *
   * @throws InformationalException couldn't change user account details.
   * @throws AppException
   */
  public void actionFailedChangePassword(
    final String userName,
    final List<AppException> otherCWSExceptions,
    final CitizenWorkspaceAccount citizenWorkspaceAccount)
    throws AppException, InformationalException;

  /**
   * Validates user input for password reset.
   * @param password
   * @param confirmedPassword
   * @param questionType
   * @param answer
   * @throws InformationalException
   */
  public void validateUserInput(
    final String password,
    final String confirmedPassword,
    final SecretQuestionTypeEntry questionType,
    final String answer)
    throws InformationalException;

  /**
   * Validates user input for password cange with existing password.
   *
   * @param newPassword
   * @param confirmedPassword
   * @param existingPassword
   * @throws InformationalException
   */
  public void validateUserInputExistingPassword(
    final String newPassword,
    final String confirmedPassword,
    final String existingPassword)
    throws InformationalException;


  /**
   * Checks to see if an account is locked and if so
   * it throws the correct exception.
   *
   * @throws AppException  Throws Application exception if something goes wrong.
   * @throws InformationalException  Throws Informational exception if a user account is locked.
   */
  public void ensureAccountNotLocked(
    String userName)
    throws AppException, InformationalException;

}
