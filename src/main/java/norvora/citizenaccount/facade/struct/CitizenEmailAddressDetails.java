package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Shows the details for the Citizen Email address.
 *
 */
public final class CitizenEmailAddressDetails
  extends
    norvora.util.type.struct.Struct<CitizenEmailAddressDetails> {

  /** The String for the Citizen Email address. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_STRING_512",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_STRING_512")
  public String citizenEmailAddressString = "";

  /**
   * Java serialization checks this value. The email text defaults to "". The number equals that of
   * other structs here, which is harmless because the value applies per class.
   */
  private static final long serialVersionUID = -1726826593L;

}
