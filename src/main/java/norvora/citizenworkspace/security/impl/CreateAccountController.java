package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.name.Named;

import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

/**
 * Allows the user to create an account on the create account page. The new user is signed in on
 * the session of the page player, which goes on as after a successful log in.
 */
public class CreateAccountController implements PageDataProcessor {

  @Inject
  private PublicUserSecurity publicUserSecurity;

  @Inject
  private Provider<CreateAccountDetails> createAccountDetailsProvider;

  @Inject
  private GetNextPageHelper getNextPageHelper;

  /**
   * The validator bound under the name "CreateAccount" is the one that checks this page's fields.
   */
  @Named("CreateAccount")
  @Inject
  private PageDataValidator pageDataValidator;

  /**
   * Injects the dependencies of this controller.
   */
  public CreateAccountController() {
    // The constructor injects the fields itself, so an instance made with new is ready to use.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
      throws AppException, InformationalException {
    // This throws when any field is invalid, so no account is created and no next page is worked
    // out.
    pageDataValidator.validate(pageData);

    final String username = pageData.getFieldValue(AuthenticationControllerConst.USER_NAME);
    // As for a log in, the next page is worked out while the session's scripts are still the
    // guest's.
    final StorePageResult nextPage = getNextPageHelper.getLoginDetails(pageData.getExecutionId(),
      username);

    final CreateAccountDetails details = createAccountDetailsProvider.get();
    details.setUserName(username);
    // The passwords arrive encrypted from the page, as on the log on page.
    details.setPassword(PageDataValidatorUtil.decrypt(
      pageData.getFieldValue(AuthenticationControllerConst.USER_PASSWORD)));
    final String confirmPassword = pageData.getFieldValue("confirmPassword");
    // An empty confirmation is kept as "" and is not decrypted. The password needs no such guard,
    // because validation has already failed when it was empty.
    details.setConfirmPassword(StringHelper.isEmpty(confirmPassword) ? ""
      : PageDataValidatorUtil.decrypt(confirmPassword));
    details.setFirstName(pageData.getFieldValue("firstName"));
    details.setSurname(pageData.getFieldValue("surname"));
    details.setEmailAddress(pageData.getFieldValue("emailAddress"));
    details.setSecretQuestionType(
      SecretQuestionTypeEntry.get(pageData.getFieldValue("secretQuestionType")));
    details.setAnswer(pageData.getFieldValue("answer"));
    // parseBoolean gives false for a missing or unknown value, so only "true" in any case counts
    // as accepted.
    details.setTermsAndCondAccepted(
      Boolean.parseBoolean(pageData.getFieldValue("termsAndCondAccepted")));
    details.setDefaultLocale(TransactionInfo.getProgramLocale());
    // The session ID makes the new user the owner of the session and of its scripts.
    details.setPlayerId(pageData.getExecutionId());
    publicUserSecurity.createAccount(details);
    // This is the page worked out before the account existed.
    return nextPage;
  }
}
