package norvora.citizenaccount.impl;

/**
 * A way to contact a case worker: its kind, the number or address, and the image shown.
 */
public class CaseWorkerContacts {

  /**
   * The three fields are set only through getCaseWorkerContacts, since there are no setters, and
   * are null until then.
   */
  private String name;

  private String value;

  private String imageName;

  /**
   * A new contact of the kind, value and image.
   *
   * @param name the kind of contact
   * @param value the number or address
   * @param imageName the image shown
   * @return the contact
   */
  public CaseWorkerContacts getCaseWorkerContacts(String name, String value, String imageName) {
    // Builds and returns a new contact and leaves the receiver unchanged, so any instance, even an
    // empty one, serves to create contacts.
    final CaseWorkerContacts contact = new CaseWorkerContacts();
    contact.name = name;
    contact.value = value;
    contact.imageName = imageName;
    return contact;
  }

  /**
   * The kind of contact.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * The number or address.
   *
   * @return the value
   */
  public String getValue() {
    return value;
  }

  /**
   * The image shown beside the contact.
   *
   * @return the imageName
   */
  public String getImageName() {
    return imageName;
  }
}
