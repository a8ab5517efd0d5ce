package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * A citizen workspace account: the security details kept beside the external user.
 */
public final class CitizenWorkspaceAccountDtls extends Struct<CitizenWorkspaceAccountDtls> {

  /**
   * The unique ID of the citizen workspace account.
   */
  public long citizenWorkspaceAccountID = 0;

  /**
   * The username of the user of the account.
   */
  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false, base = "SEC_USERNAME")
  public String username = "";

  /**
   * The type of the secret question of the account.
   */
  public String secretQuestionType = "";

  /**
   * The answer to the secret question of the account.
   */
  public String answer = "";

  /**
   * The email address of the user of the account.
   */
  @DomainDefinitionAnnotation(main = "EMAIL_ADDRESS", mandatory = false, base = "EMAIL_ADDRESS")
  public String emailAddress = "";

  /**
   * The number of failed attempts to change the password.
   */
  public int numChangePWFails = 0;

  /**
   * The number of failed second factor checks at login.
   */
  public int loginSecondFactorFailures = 0;

  /**
   * The date and time of the previous successful login.
   */
  public DateTime previousSuccessLoginDateTime = DateTime.kZeroDateTime;

  /**
   * Serialization version stays at 1. Both failure counters start at 0.
   * previousSuccessLoginDateTime starts at DateTime.kZeroDateTime, not null, so readers get a
   * value even before any login has been recorded.
   */
  private static final long serialVersionUID = 1L;
}
