package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Shows the details for the Citizen Address.
 *
 */
public final class CitizenAddressDetails
  extends
    norvora.util.type.struct.Struct<CitizenAddressDetails> {

  /** The String for the Citizen Address. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_STRING_512",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_STRING_512")
  public String citizenAddressString = "";

  /**
   * Java serialization checks this value. The address text defaults to "", never null. Several
   * small structs here declare the same number, which is harmless because the value is scoped to
   * each class.
   */
  private static final long serialVersionUID = -1726826593L;

}
