package norvora.citizenworkspace.resultscategory.struct;

import norvora.util.type.struct.Struct;

/**
 * Category action detail structure
 */
public final class CategoryActionDtls extends Struct<CategoryActionDtls> {

  public long categoryActionID = 0;

  public long resultsCategoryID = 0;

  public String displayState = "";

  public String name = "";

  public String uri = "";

  public int displayOrder = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
