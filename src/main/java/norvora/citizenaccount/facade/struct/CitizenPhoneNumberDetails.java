package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Shows the details for the Citizen Phone number.
 *
 */
public final class CitizenPhoneNumberDetails
  extends
    norvora.util.type.struct.Struct<CitizenPhoneNumberDetails> {

  /** The String for the Citizen Phone number. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_STRING_512",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_STRING_512")
  public String citizenPhoneNumberString = "";

  /**
   * Java serialization checks this value. The phone text defaults to "". The same number appears
   * in other structs here without conflict, since it is scoped per class.
   */
  private static final long serialVersionUID = -1726826593L;

}
