package norvora.citizenworkspace.resultscategory.struct;

import norvora.util.type.struct.Struct;

/**
 * Results category detail structure
 */
public final class ResultsCategoryDtls extends Struct<ResultsCategoryDtls> {

  public long resultsCategoryID = 0;

  public String reference = "";

  public String name = "";

  public String helpText = "";

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
