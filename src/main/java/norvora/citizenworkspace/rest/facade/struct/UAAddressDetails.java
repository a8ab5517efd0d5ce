package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Address details.
 */
public final class UAAddressDetails extends Struct<UAAddressDetails> {

  /**
   * The locale that determines the address layout.
   */
  @DomainDefinitionAnnotation(main = "LOCALE", mandatory = false,
                                    base = "LOCALE")
  public String addressLayoutType = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * JSON object representing the address (Fields and values)
   */
  @DomainDefinitionAnnotation(main = "ADDRESS_DATA", mandatory = false,
                                    base = "ADDRESS_DATA")
  public String addressJSON = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * Both fields default to the empty string rather than null, so an unset address reads as empty
   * layout and empty JSON; the serial version matches UAApplicationConfirmationMessage.
   */
  private static final long serialVersionUID = -552084634L;
}
