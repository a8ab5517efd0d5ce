package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Resets security details for a user.
 */
@Deprecated
public final class UASecretQuestionPasswordReset extends
  Struct<UASecretQuestionPasswordReset> {

  /**
   * Name of the user.
   */
  @Deprecated
  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false, base = "SEC_USERNAME")
  public String username = "";

  /**
   * The secret question.
   */
  @Deprecated
  @DomainDefinitionAnnotation(main = "SECRET_QUESTION_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String secret_question_type = "";

  /**
   * The answer to the secret question.
   */
  @Deprecated
  @DomainDefinitionAnnotation(main = "SECRET_QUESTION_ANSWER", mandatory = false, base = "SECRET_QUESTION_ANSWER")
  public String secret_question_answer = "";

  /**
   * The user's new password.
   */
  @Deprecated
  @DomainDefinitionAnnotation(main = "SEC_PASSWORD", mandatory = false, base = "SEC_PASSWORD")
  public String new_password = "";

  /**
   * Another confirmation of the new password.
   */
  @Deprecated
  @DomainDefinitionAnnotation(main = "SEC_PASSWORD", mandatory = false, base = "SEC_PASSWORD")
  public String confirm_new_password = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -781234454L;
}
