package norvora.citizenworkspace.resultspage.struct;

import norvora.util.type.struct.Struct;

/**
 * Results page action detail structure
 */
public final class ResultsPageActionDtls extends Struct<ResultsPageActionDtls> {

  public long resultsPageActionID = 0;

  public String state = "";

  public String type = "";

  public String name = "";

  public String uri = "";

  public String parameterReference = "";

  public int displayOrder = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
