package norvora.triage.struct;

import norvora.util.type.struct.Struct;

/**
 * The area of the map the triage results are shown in.
 */
public final class TriageConfigurationDtls extends Struct<TriageConfigurationDtls> {

  public long triageConfigurationID = 0;

  public String northBound = "";

  public String southBound = "";

  public String eastBound = "";

  public String westBound = "";

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
