package norvora.citizenaccount.facade.struct;

/**
 * Presents a list of citizen online appeal request details.
 */
public final class CitizenOnlineAppealRequestDetailsList
  extends
    norvora.util.type.struct.Struct<CitizenOnlineAppealRequestDetailsList> {

  /**
   * Represents the details of citizen online appeal requests.
   */
  public final norvora.util.type.ValueList<CitizenOnlineAppealRequestDetails> dtls = new norvora.util.type.ValueList<CitizenOnlineAppealRequestDetails>(
    CitizenOnlineAppealRequestDetails.class);

  /**
   * Java serialization checks this value. dtls is final and created empty. Callers append to it,
   * and an empty list means no appeal requests.
   */
  private static final long serialVersionUID = 274640120L;

}
