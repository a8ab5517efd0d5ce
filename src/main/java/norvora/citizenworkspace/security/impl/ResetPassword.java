/*
 * Handles a submitted password reset page. It decrypts the posted new, confirmed and existing
 * passwords and the secret answer, resolves the question type, and opens or reloads the citizen
 * session to find the user. The page name chooses which PublicUserSecurity.changePassword overload
 * runs. The result sends the user to the logon page and carries the session's next page so that
 * login can continue there.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.message.impl.PAGEPLAYERENGINEExceptionCreator;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

/**
 * Resets the password of the user.
 */
public class ResetPassword implements PageDataProcessor {

  @Inject
  private Provider<PublicUserSecurity> publicUserProvider;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public ResetPassword() {

    // Fills the injected providers from the global injector, so an instance made directly with new
    // still has them.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /*
   * (non-Javadoc)
   *
   * @see norvora.citizenworkspace.facade.impl.PageDataProcessor#processPageData(norvora.citizenworkspace.facade.impl.PageDataAccess)
   */
  @Override
  public StorePageResult processPageData(
    PageDataAccess pageData)
    throws AppException, InformationalException {

    String password = pageData.getFieldValue("password");

    // Each posted field is decrypted only when it is non-empty, so a blank field passes through
    // unchanged.
    if (!StringHelper.isEmpty(password)) {

      password = PageDataValidatorUtil.decrypt(password);
    }

    String confirmedPassword = pageData.getFieldValue("confirmPassword");

    if (!StringHelper.isEmpty(confirmedPassword)) {

      confirmedPassword = PageDataValidatorUtil.decrypt(confirmedPassword);
    }

    String existingPassword = pageData.getFieldValue("existingPassword");

    if (!StringHelper.isEmpty(existingPassword)) {

      existingPassword = PageDataValidatorUtil.decrypt(existingPassword);
    }

    String questionTypeString = pageData.getFieldValue("questionType");
    // Stays null when no question type was posted; the existing-password branch does not use it.
    SecretQuestionTypeEntry questionType = null;

    if (!StringHelper.isEmpty(questionTypeString)) {

      questionType = SecretQuestionTypeEntry.get(questionTypeString);
    }

    String answer = pageData.getFieldValue("questionAnswer");

    if (!StringHelper.isEmpty(answer)) {

      answer = PageDataValidatorUtil.decrypt(answer);
    }

    CitizenSession citizenSession = citizenSessionProvider.get();
    PublicUserSecurity publicUser = publicUserProvider.get();

    String username;

    // An execution id of 0 means no session exists yet, so one is created, started on the
    // reset-password process and saved, and the user comes from the transaction's program user;
    // otherwise the stored session supplies the user name.
    if (pageData.getExecutionId() == 0L) {

      // Create and start session
      citizenSession.createSession();
      citizenSession.startProcess(PagePlayerState.CwsProcess.RESET_PASSWORD);
      citizenSession.saveSession();
      username = TransactionInfo.getProgramUser();

    } else {

      citizenSession.loadSession(pageData.getExecutionId());
      username = citizenSession.getUsername();
    }

    // Page names are matched against configured names, ignoring case. Any other page raises an
    // unknown-process error before a next page is computed.
    if (pageData.getPageName().equalsIgnoreCase(
      Configuration.getProperty(EnvVars.ENV_CW_RESET_PASSWORD_PAGE))) {

      publicUser.changePassword(citizenSession.getSessionID(), username,
        password, confirmedPassword, questionType, answer);

    } else if (pageData.getPageName().equalsIgnoreCase(
      Configuration
        .getProperty(EnvVars.ENV_CW_RESET_PASSWORD_EXISTING_PASSWORD_PAGE))) {

      publicUser.changePassword(citizenSession.getSessionID(), username,
        password, confirmedPassword, existingPassword);

    } else {

      // Unknown process
      AppException ae = PAGEPLAYERENGINEExceptionCreator
        .ERR_UNKNOWN_PROCESS();

      throw ae;
    }

    // The session computes the next page for this user, and that page is then wrapped: the user
    // goes to UserLogon first, with nextPageAfterLogin and nextPageAfterLoginType appended to the
    // original parameters. For example, params a=1 with next page Home of type resolve give
    // a=1&nextPageAfterLogin=Home&nextPageAfterLoginType=resolve.
    StorePageResult result = citizenSession.getNextPage(username);

    StringBuilder builder = new StringBuilder();
    StorePageResult storePageResult = new StorePageResult();

    builder.append(result.pageParams);

    // Point to the login page and pass the nextPage params to it
    // so as the login details can point us to the next appropriate
    // page once logged in.
    storePageResult.nextPage = "UserLogon";
    storePageResult.pageType = "resolve";

    builder.append("&");
    builder.append("nextPageAfterLogin");
    builder.append("=");
    builder.append(result.nextPage);

    builder.append("&");
    builder.append("nextPageAfterLoginType");
    builder.append("=");
    builder.append(result.pageType);

    // Only a session created in this call adds its id, so the next request can load that session
    // instead of starting another.
    if (pageData.getExecutionId() == 0L) {

      builder.append("&");
      builder.append("id");
      builder.append("=");
      builder.append(citizenSession.getSessionID());
    }

    storePageResult.pageParams = builder.toString();

    return storePageResult;
  }
}
