package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * Screening category link detail structure
 */
public final class ScreeningCategoryLinkDtls extends Struct<ScreeningCategoryLinkDtls> {

  public long screeningCategoryLinkID = 0;

  public long applicationCategoryID = 0;

  public long screeningTypeID = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
