/*
 * Carries one address: an id defaulting to 0, a single-line text and a type code defaulting to
 * empty strings, and a nested details struct holding the layout locale and the address fields as
 * JSON.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A user's address.
 */
public final class UAAddress extends Struct<UAAddress> {

  /**
   * Unique ID
   */
  @DomainDefinitionAnnotation(main = "ADDRESS_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long address_id = 0L;

  /**
   * Single-line address string representation
   */
  @DomainDefinitionAnnotation(main = "ADDRESS_STRING", mandatory = false,
                                    base = "ADDRESS_STRING")
  public String address = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The type code for the address
   */
  @DomainDefinitionAnnotation(main = "ADDRESS_TYPE_CODE", mandatory = false,
                                    base = "CODETABLE_CODE")
  public String type = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * Starts as a new details struct rather than null, so its fields can be set on it directly.
   */
  public UAAddressDetails addressDetails = new UAAddressDetails();

  private static final long serialVersionUID = -721037695L;
}
