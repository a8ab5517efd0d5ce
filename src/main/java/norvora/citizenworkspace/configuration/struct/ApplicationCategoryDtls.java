package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Application category detail structure
 */
public final class ApplicationCategoryDtls extends Struct<ApplicationCategoryDtls> {

  /**
   * The unique ID of the application category.
   */
  public long applicationCategoryID = 0;

  /**
   * The name of the application category.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The description of the application category.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * The web address of the application category.
   */
  @DomainDefinitionAnnotation(main = "WEB_ADDRESS", mandatory = false, base = "WEB_ADDRESS")
  public String url = "";

  /**
   * The display order of the application category.
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER", mandatory = false, base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. Fields are public and mutable, and each starts at 0 or an
   * empty string, so an unset ID stays 0 until it is assigned.
   */
  private static final long serialVersionUID = 1L;
}
