package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Screening category link detail structure
 */
public final class ScreeningCategoryLinkDtls extends Struct<ScreeningCategoryLinkDtls> {

  /**
   * The unique ID of the screening category link.
   */
  public long screeningCategoryLinkID = 0;

  /**
   * The ID of the linked application category.
   */
  public long applicationCategoryID = 0;

  /**
   * The ID of the linked screening type.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long screeningTypeID = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. ScreeningCategoryLinkDAOImpl searches on
   * applicationCategoryID, screeningTypeID and recordStatus and orders by screeningCategoryLinkID.
   * Renaming these fields means changing its query strings too.
   */
  private static final long serialVersionUID = 1L;
}
