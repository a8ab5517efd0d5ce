package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAEmailPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UAExistingPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UASecretQuestionPasswordReset;
import norvora.citizenworkspace.rest.facade.struct.UATempAccount;
import norvora.citizenworkspace.rest.facade.struct.UAUserAccount;
import norvora.citizenworkspace.rest.facade.struct.UAUserAccountLoginDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * APIs for user registrations.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface UAUserAccountAPI {

  /**
   * Creates a user account.
   *
   * @param userAccount
   *  The user account to create.
   */
  void createUserAccount(final UAUserAccount userAccount)
    throws AppException, InformationalException;

  /**
   * Reset a forgotten password by sending an email.
   *
   * @param emailPasswordReset
   *  The email password reset details.
   */
  @Deprecated
  void resetPasswordWithEmail(
    final UAEmailPasswordReset emailPasswordReset)
    throws AppException, InformationalException;

  /**
   * Reset forgotten password using secret question.
   *
   * @param secretQuestionPasswordReset
   *  The secret question password reset details.
   */
  @Deprecated
  void resetPasswordWithSecretQuestion(
    final UASecretQuestionPasswordReset secretQuestionPasswordReset)
    throws AppException, InformationalException;

  /**
   * Reset forgotten password by re-using an existing password.
   *
   * @param existingPasswordReset
   *  The existing password reset details.
   */
  @Deprecated
  void resetPasswordWithExistingPassword(
    final UAExistingPasswordReset existingPasswordReset)
    throws AppException, InformationalException;

  /**
   * Apply for a temporary user account.
   *
   * @return result
   * The temporary account details.
   */
  UATempAccount generateTempUserAccount()
    throws AppException, InformationalException;

  /**
   * Get user account login details.
   *
   * @return result
   * The user account login details.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAUserAccountLoginDetails getUserAccountLoginDetails()
    throws AppException, InformationalException;
}
