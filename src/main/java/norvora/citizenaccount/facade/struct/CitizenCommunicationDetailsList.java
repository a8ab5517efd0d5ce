package norvora.citizenaccount.facade.struct;

/**
 * This represents the list of citizen communication details.
 */
public final class CitizenCommunicationDetailsList
  extends
    norvora.util.type.struct.Struct<CitizenCommunicationDetailsList> {

  /** Represents the citizen communication details. */
  public final norvora.util.type.ValueList<CitizenCommunicationDetails> dtls = new norvora.util.type.ValueList<CitizenCommunicationDetails>(
    CitizenCommunicationDetails.class);

  /**
   * Java serialization checks this value. dtls is final and starts empty, never null. Rows are
   * added to the existing list instead of replacing it.
   */
  private static final long serialVersionUID = -1895325141L;

}
