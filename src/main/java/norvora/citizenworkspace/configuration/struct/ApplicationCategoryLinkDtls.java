package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * Application category link detail structure
 */
public final class ApplicationCategoryLinkDtls extends Struct<ApplicationCategoryLinkDtls> {

  public long applicationCategoryLinkID = 0;

  public long applicationCategoryID = 0;

  public long intakeApplicationTypeID = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
