package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * Application category detail structure
 */
public final class ApplicationCategoryDtls extends Struct<ApplicationCategoryDtls> {

  public long applicationCategoryID = 0;

  public String name = "";

  public String description = "";

  public String url = "";

  public int displayOrder = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
