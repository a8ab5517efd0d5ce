/*
 * Validates the create account page fields by running each UserDataValidator check, which only
 * records errors, and then ValidationHelper.failIfErrorsExist. As a result, every problem is
 * reported together instead of stopping at the first.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.StringHelper;

/**
 * Checks the fields of the create account page; the password arrives encrypted.
 */
public class CreateAccountPageDataValidator implements PageDataValidator {

  @Inject
  private UserDataValidator userDataValidator;

  @Override
  public void validate(PageDataAccess pageData) throws AppException, InformationalException {
    final String password = pageData.getFieldValue(AuthenticationControllerConst.USER_PASSWORD);
    final String question = pageData.getFieldValue("secretQuestionType");
    userDataValidator.validateFirstName(pageData.getFieldValue("firstName"));
    userDataValidator.validateLastName(pageData.getFieldValue("surname"));
    userDataValidator.validateUsername(pageData.getFieldValue(AuthenticationControllerConst.USER_NAME));
    // An empty password is passed on without decrypting, so validatePassword raises its
    // empty-password error; for example, "" goes straight through unchanged.
    userDataValidator.validatePassword(
      StringHelper.isEmpty(password) ? password : PageDataValidatorUtil.decrypt(password));
    // An empty question code becomes null, which validateSecretQuestionType reports as no question
    // chosen.
    userDataValidator.validateSecretQuestionType(
      StringHelper.isEmpty(question) ? null : SecretQuestionTypeEntry.get(question));
    userDataValidator.validateAnswer(pageData.getFieldValue("answer"));
    // A missing value, or anything other than "true", parses as false and is reported as not
    // accepted.
    userDataValidator.validateTermsAndConditions(
      Boolean.parseBoolean(pageData.getFieldValue("termsAndCondAccepted")));
    ValidationHelper.failIfErrorsExist();
  }
}
