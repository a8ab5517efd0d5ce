package norvora.citizenaccount.facade.struct;

/**
 * Represents list of contact details for a Citizen.
 *
 */
public final class CitizenContactDetailsList
  extends
    norvora.util.type.struct.Struct<CitizenContactDetailsList> {

  /**
   * Represents a list of Citizen Address details of the Case Contacts.
   */
  public final norvora.util.type.ValueList<norvora.citizenaccount.facade.struct.CitizenAddressDetails> addressDtls = new norvora.util.type.ValueList<norvora.citizenaccount.facade.struct.CitizenAddressDetails>(
    norvora.citizenaccount.facade.struct.CitizenAddressDetails.class);

  /**
   * Represents a list of Citizen Email address details of the Case Contacts.
   */
  public final norvora.util.type.ValueList<norvora.citizenaccount.facade.struct.CitizenEmailAddressDetails> emailDtls = new norvora.util.type.ValueList<norvora.citizenaccount.facade.struct.CitizenEmailAddressDetails>(
    norvora.citizenaccount.facade.struct.CitizenEmailAddressDetails.class);

  /**
   * Represents a list of Citizen Phone number details of the Case Contacts.
   */
  public final norvora.util.type.ValueList<norvora.citizenaccount.facade.struct.CitizenPhoneNumberDetails> phoneDtls = new norvora.util.type.ValueList<norvora.citizenaccount.facade.struct.CitizenPhoneNumberDetails>(
    norvora.citizenaccount.facade.struct.CitizenPhoneNumberDetails.class);

  /**
   * Java serialization checks this value. The address, email and phone lists are each final and
   * created empty. Each list fills independently, so the three may hold different counts. The
   * lists are separate, so no index links an address to a particular phone or email.
   */
  private static final long serialVersionUID = -566419564L;

}
