package norvora.citizenworkspace.impl;

import com.google.inject.ImplementedBy;
import com.google.inject.Inject;

import norvora.citizenworkspace.message.RESETPASSWORD;
import norvora.citizenworkspace.message.impl.RESETPASSWORDExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.util.impl.EmailUtility;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.core.fact.AlternateNameFactory;
import norvora.core.intf.AlternateName;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.intf.ExternalUser;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.core.struct.AlternateNameReadMultiStatusStruct;
import norvora.core.struct.AlternateNameStruct;
import norvora.core.struct.AlternateNameStructList;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.SMTPMessage;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * This class will read information relating to the citizen and build an email
 * that is sent to the citizen after their password has been successfully reset.
 *
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(ResetPasswordEmailStrategyImpl.class)
public abstract class ResetPasswordEmailStrategy {

  @Inject
  protected UserDAO userDAO;
  @Inject
  EmailUtility emailUtility;
  /**
   * Content type handed to SMTPMessage, so the email body is sent as plain text.
   */
  private final String kTextMimeType = "text/plain";

  /**
   * Get an {@link SMTPMessage} object with all the relevant content filled out
   * ready to be sent to the user as part of the password reset process.
   *
   * @param accountInfo Information about the citizen.
   * @param newPassword The new password set by the citizen.
   * @return The {@link SMTPMessage} object to be sent to the citizen containing
   *         the new password.
   * @throws AppException
   * @throws InformationalException
   */
  public SMTPMessage getResetPasswordMessage(
    final CitizenWorkspaceAccountInfo accountInfo, final String newPassword)
    throws AppException, InformationalException {

    // Used only to carry the localised email text; it is never thrown.
    AppException message;

    final String username = accountInfo.getUserName();

    final ExternalUser externalUser = ExternalUserFactory.newInstance();

    final ExternalUserKey userKey = new ExternalUserKey();

    userKey.userName = username;

    // The user's defaultLocale drives the language of the subject, the signature and the body.
    final ExternalUserDtls userDetails = externalUser.read(userKey);

    // Handling external users without a ConcernRole
    if (accountInfo.getConcernRole() != null) {

      final AlternateNameStruct nameDtls = getAlternateNameDetails(
        accountInfo.getConcernRole().getID());

      message = RESETPASSWORDExceptionCreator.INF_EMAIL_CONTENT(
        nameDtls.firstForename, accountInfo.getUserName(),
        newPassword, RESETPASSWORD.INF_EMAIL_SIGNATURE.getMessageText(
          userDetails.defaultLocale));

    } else {
      message = RESETPASSWORDExceptionCreator.INF_EMAIL_CONTENT(
        userDAO.get(accountInfo.getUserName()).getFirstName(),
        accountInfo.getUserName(), newPassword,
        RESETPASSWORD.INF_EMAIL_SIGNATURE.getMessageText(
          userDetails.defaultLocale));
    }

    final String subject = RESETPASSWORD.INF_EMAIL_SUBJECT.getMessageText(
      userDetails.defaultLocale);

    final String from = emailUtility.getEmailFrom();

    // Sent to the account's email address, with the body rendered in the user's default locale.
    return new SMTPMessage(from, subject,
      accountInfo.getEmailAddress().getEmail(), "", "",
      message.getMessage(userDetails.defaultLocale), kTextMimeType);
  }

  /**
   * Reads the first active name of the given concern role.
   *
   * @param concernRoleID The concern role whose name is read.
   * @return The first active name details of the concern role.
   * @throws AppException
   * @throws InformationalException
   */
  private AlternateNameStruct getAlternateNameDetails(final long concernRoleID)
    throws AppException, InformationalException {

    final AlternateName alternateName = AlternateNameFactory.newInstance();

    final AlternateNameReadMultiStatusStruct readMultiKey = new AlternateNameReadMultiStatusStruct();

    readMultiKey.concernRoleID = concernRoleID;

    readMultiKey.nameStatus = RECORDSTATUSEntry.NORMAL.getCode();

    final AlternateNameStructList dtlsList = alternateName.searchActiveNameByConcernRole(
      readMultiKey);

    // Requires at least one name with NORMAL status; with none, get(0) throws
    // IndexOutOfBoundsException.
    return dtlsList.dtls.get(0);
  }

}
