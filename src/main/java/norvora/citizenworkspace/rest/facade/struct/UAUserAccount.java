package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * UserAccount structure
 *
 */
public final class UAUserAccount extends Struct<UAUserAccount>{

  /**
   * Secret question answer
   */
  @DomainDefinitionAnnotation(main="SEC_PASSWORD", mandatory=false, base="SEC_PASSWORD")
  public String secret_question_answer =  "";

  /**
   * User password
   */
  @DomainDefinitionAnnotation(main="SEC_PASSWORD", mandatory=false, base="SEC_PASSWORD")
  public String password =  "";

  /**
   * Confirmation of the user password
   */
  @DomainDefinitionAnnotation(main="SEC_PASSWORD", mandatory=false, base="SEC_PASSWORD")
  public String confirm_password =  "";

  /**
   * Secret question type
   */
  @DomainDefinitionAnnotation(main="CODETABLE_CODE", mandatory=false, base="CODETABLE_CODE")
  public String secret_question_type = "";

  /**
   * Email address
   */
  @DomainDefinitionAnnotation(main="EMAIL_ADDRESS", mandatory=false, base="EMAIL_ADDRESS")
  public String email_address =  "";

  /**
   * username/email
   */
  @DomainDefinitionAnnotation(main="USER_NAME", mandatory=false, base="SEC_USERNAME")
  public String username =  "";

  /**
   * surname
   */
  @DomainDefinitionAnnotation(main="SURNAME", mandatory=false, base="SURNAME")
  public String surname =  "";

  /**
   * first name
   */
  @DomainDefinitionAnnotation(main="FIRST_FORENAME", mandatory=false, base="FIRST_FORENAME")
  public String first_name =  "";

  /**
   * middle name
   */
  @DomainDefinitionAnnotation(main="FIRST_FORENAME", mandatory=false, base="FIRST_FORENAME")
  public String middle_name =  "";

  /**
   * Flag to indicate if the terms and conditions for the account have been accepted.
   */
  @DomainDefinitionAnnotation(main="BOOLEAN_TYPE", mandatory=false, base="BOOLEAN_TYPE")
  public boolean is_terms_and_cond_accepted = false;

  //Serialization version
  private static final long serialVersionUID = 780344281L;
}
