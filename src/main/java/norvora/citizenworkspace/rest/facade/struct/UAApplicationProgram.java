package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * References a program within an application
 */
public final class UAApplicationProgram extends Struct<UAApplicationProgram> {

  /**
   * The name of the program
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false,
                                    base = "LOCALIZABLE_TEXT")
  public String name = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The identifier for the application program
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_program_id = 0L;

  /**
   * The identifier for an existing case
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_case_id = 0L;

  /**
   * The next payment summaries
   */
  public final ValueList<UANextPaymentSummary> payments = new ValueList(UANextPaymentSummary.class);

  /**
   * The payments list is final and starts empty; application_case_id stays 0 when no existing case
   * is set.
   */
  private static final long serialVersionUID = 720745851L;
}
