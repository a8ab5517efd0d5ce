package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Registered person's details.
 */
public final class UARegisteredPersonDetails extends
  Struct<UARegisteredPersonDetails> {

  /**
   * List of the registered person's addresses.
   */
  public final ValueList<UAAddress> addresses = new ValueList<>(
      UAAddress.class);

  /**
   * User's email addresses.
   */
  public final ValueList<UAEmailAddress> emailAddresses = new ValueList<>(
      UAEmailAddress.class);

  /**
   * List of the user's identification details.
   */
  public final ValueList<UAIdentification> identifications = new ValueList<>(
      UAIdentification.class);

  /**
   * User's phone numbers.
   */
  public final ValueList<UAPhoneNumber> phoneNumbers = new ValueList<>(
      UAPhoneNumber.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -1986967982L;
}
