package norvora.triage.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The result of a triage, kept as XML beside the data store root the triage read.
 */
public final class TriageResultDtls extends Struct<TriageResultDtls> {

  public long triageResultID = 0;

  public String triageType = "";

  public long datastoreRootEntityID = 0;

  public String resultXML = "";

  public DateTime createdDateTime = DateTime.kZeroDateTime;

  private static final long serialVersionUID = 1L;
}
