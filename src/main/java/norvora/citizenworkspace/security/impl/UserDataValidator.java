package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.core.impl.EnvVars;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;

/**
 * Checks the details of a new account. Each check adds its errors to the validation list; the
 * caller fails when there are any.
 */
public class UserDataValidator {

  /**
   * The page name under which every error of this class is reported.
   */
  private static final String CREATE_ACCOUNT = "CreateAccount";

  /**
   * Checks that a user name is entered and that its length is within the configured minimum and
   * maximum.
   *
   * @param userName the user name of the new account
   */
  public void validateUsername(String userName) {
    // The defaults 1 and 64 apply when a property is not configured. With no configuration, "ab"
    // passes and a 65-character name fails.
    checkLength(userName, EnvVars.ENV_CW_USERNAME_MIN_LENGTH, 1,
      EnvVars.ENV_CW_USERNAME_MAX_LENGTH, 64, "ERR_USERNAME_EMPTY", "ERR_USERNAME_LENGTH");
  }

  /**
   * Checks that a password is entered and that its length is within the configured minimum and
   * maximum.
   *
   * @param password the password of the new account
   */
  public void validatePassword(String password) {
    checkLength(password, EnvVars.ENV_CW_PASSWORD_MIN_LENGTH, 1,
      EnvVars.ENV_CW_PASSWORD_MAX_LENGTH, 64, "ERR_PASSWORD_EMPTY", "ERR_PASSWORD_LENGTH");
  }

  /**
   * Checks that a first name is entered.
   *
   * @param firstName the first name of the new account
   */
  public void validateFirstName(String firstName) {
    checkEntered(firstName, "ERR_FIRST_NAME_EMPTY");
  }

  /**
   * Checks that a last name is entered.
   *
   * @param lastName the last name of the new account
   */
  public void validateLastName(String lastName) {
    checkEntered(lastName, "ERR_LAST_NAME_EMPTY");
  }

  /**
   * Checks that a secret question is chosen.
   *
   * @param questionType the secret question type of the new account
   */
  public void validateSecretQuestionType(SecretQuestionTypeEntry questionType) {
    // A null question is passed as a null code, so it is reported as empty.
    checkEntered(questionType == null ? null : questionType.getCode(), "ERR_QUESTION_EMPTY");
  }

  /**
   * Checks that an answer to the secret question is entered.
   *
   * @param answer the answer to the secret question
   */
  public void validateAnswer(String answer) {
    checkEntered(answer, "ERR_ANSWER_EMPTY");
  }

  /**
   * Checks that the terms and conditions are accepted.
   *
   * @param accepted whether the terms and conditions are accepted
   */
  public void validateTermsAndConditions(boolean accepted) {
    if (!accepted) {
      CPValidationHelper.addValidationError(CREATE_ACCOUNT, "ERR_TERMS_NOT_ACCEPTED");
    }
  }

  private static void checkEntered(String value, String key) {
    // A value of only whitespace counts as not entered.
    if (StringHelper.isEmpty(value) || value.trim().isEmpty()) {
      CPValidationHelper.addValidationError(CREATE_ACCOUNT, key);
    }
  }

  private static void checkLength(String value, String minKey, int minDefault, String maxKey,
    int maxDefault, String emptyKey, String lengthKey) {
    // An empty value gets only the empty error and never a length error.
    if (StringHelper.isEmpty(value)) {
      CPValidationHelper.addValidationError(CREATE_ACCOUNT, emptyKey);
      return;
    }
    final Integer min = Configuration.getIntProperty(minKey);
    final Integer max = Configuration.getIntProperty(maxKey);
    final int low = min == null ? minDefault : min;
    final int high = max == null ? maxDefault : max;
    // Length is measured after trimming, and both bounds are inclusive. With a minimum of 4, "
    // abc  " counts 3 and fails; with a maximum of 64, 64 characters pass.
    if (value.trim().length() < low || value.trim().length() > high) {
      // The message carries the bounds actually used, defaults included.
      ValidationHelper.addValidationError(
        CPValidationHelper.createValidationError(CREATE_ACCOUNT, lengthKey).arg(low).arg(high));
    }
  }
}
