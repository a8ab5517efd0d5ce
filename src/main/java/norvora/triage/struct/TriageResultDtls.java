package norvora.triage.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The result of a triage, kept as XML beside the data store root the triage read.
 */
public final class TriageResultDtls extends Struct<TriageResultDtls> {

  /**
   * The unique ID of the triage result.
   */
  public long triageResultID = 0;

  /**
   * The type of the triage.
   */
  public String triageType = "";

  /**
   * The ID of the data store root entity the triage read.
   */
  public long datastoreRootEntityID = 0;

  /**
   * The result of the triage, as XML.
   */
  public String resultXML = "";

  /**
   * The date and time the result was created.
   */
  public DateTime createdDateTime = DateTime.kZeroDateTime;

  /**
   * resultXML is the only persisted copy of the triage output. createdDateTime holds the zero date
   * until Triage sets it.
   */
  private static final long serialVersionUID = 1L;
}
