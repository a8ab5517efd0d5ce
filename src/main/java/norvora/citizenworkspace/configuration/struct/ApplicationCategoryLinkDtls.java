package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Application category link detail structure
 */
public final class ApplicationCategoryLinkDtls extends Struct<ApplicationCategoryLinkDtls> {

  /**
   * The unique ID of the application category link.
   */
  public long applicationCategoryLinkID = 0;

  /**
   * The ID of the linked application category.
   */
  public long applicationCategoryID = 0;

  /**
   * The ID of the linked intake application type.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long intakeApplicationTypeID = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. A link ties one application category to one intake
   * application type through the two IDs above. Both start at 0 until they are set.
   */
  private static final long serialVersionUID = 1L;
}
