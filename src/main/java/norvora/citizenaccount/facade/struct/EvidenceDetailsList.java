package norvora.citizenaccount.facade.struct;

/**
 * This represents the details list for evidence details.
 */
public final class EvidenceDetailsList
  extends
    norvora.util.type.struct.Struct<EvidenceDetailsList> {

  /**
   * Represents the evidence details.
   */
  public final norvora.util.type.ValueList<EvidenceDetails> dtls = new norvora.util.type.ValueList<EvidenceDetails>(
    EvidenceDetails.class);

  /**
   * Java serialization checks this value. dtls is final and starts empty, so no evidence yields an
   * empty list, not null.
   */
  private static final long serialVersionUID = 349707253L;

}
