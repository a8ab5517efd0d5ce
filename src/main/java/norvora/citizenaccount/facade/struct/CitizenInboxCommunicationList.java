package norvora.citizenaccount.facade.struct;

/**
 * This represents the list for citizen inbox communication details.
 */
public final class CitizenInboxCommunicationList
  extends
    norvora.util.type.struct.Struct<CitizenInboxCommunicationList> {

  /**
   * Represents the citizen inbox communication details.
   */
  public final norvora.util.type.ValueList<CitizenInboxCommunication> dtls = new norvora.util.type.ValueList<CitizenInboxCommunication>(
    CitizenInboxCommunication.class);

  /**
   * Java serialization checks this value. dtls is final and starts as an empty list. An inbox with
   * no communications yields zero rows, not null.
   */
  private static final long serialVersionUID = 2006762187L;

}
