package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A citizen's caseworker contact details.
 */
public final class UACaseWorkerContactInformation extends Struct<UACaseWorkerContactInformation> {

  /**
   * The unique identifier used throughout the system to identify records.
   */
  @DomainDefinitionAnnotation(main = "CASE_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long caseId = 0L;

  /**
   * CW External case name.
   */
  @DomainDefinitionAnnotation(main = "CW_EXTERNAL_CASE_NAME", mandatory = false,
                                    base = "CW_EXTERNAL_CASE_NAME")
  public String caseName = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * A caseworker case reference identifier.
   */
  @DomainDefinitionAnnotation(main = "CASE_REFERENCE", mandatory = false,
                                    base = "CASE_REFERENCE")
  public String caseReference = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The name of a caseworker.
   */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false,
                                    base = "FULL_NAME")
  public String fullName = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * A list of a caseworker's email addresses.
   */
  public final ValueList<UAEmailAddress> emailAddresses = new ValueList(UAEmailAddress.class);

  /**
   * A list of a caseworker's phone numbers.
   */
  public final ValueList<UAPhoneNumber> phoneNumbers = new ValueList(UAPhoneNumber.class);

  /**
   * Both contact lists are final and start empty, so a caseworker with no email or phone yields
   * empty lists, not null. caseId defaults to 0 and the text fields to the empty string.
   */
  private static final long serialVersionUID = 600071932L;
}
