package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Contact details for the profile account.
 */
public final class UAProfileContactDetails extends Struct<UAProfileContactDetails> {

  /**
   * List of the profile addresses.
   */
  public final ValueList<UAAddress> addresses = new ValueList<>(UAAddress.class);

  /**
   * Email addresses for the profile account.
   */
  public final ValueList<UAEmailAddress> emailAddresses = new ValueList<>(
      UAEmailAddress.class);

  /**
   * Phone numbers for this profile account.
   */
  public final ValueList<UAPhoneNumber> phoneNumbers = new ValueList<>(
      UAPhoneNumber.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 799032893L;
}
