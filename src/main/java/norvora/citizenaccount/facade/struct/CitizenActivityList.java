package norvora.citizenaccount.facade.struct;

/**
 * This represents the list of citizen activity details.
 */
public final class CitizenActivityList
  extends
    norvora.util.type.struct.Struct<CitizenActivityList> {

  /**
   * Represents the citizen activity details.
   */
  public final norvora.util.type.ValueList<CitizenActivityDetails> dtls = new norvora.util.type.ValueList<CitizenActivityDetails>(
    CitizenActivityDetails.class);

  /**
   * Java serialization checks this value. The dtls list is final and created empty, so it is never
   * null. Callers add rows to it rather than assigning a new list.
   */
  private static final long serialVersionUID = 672335236L;

}
