package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Authentication factor detail structure
 */
public final class AuthenticationFactorDtls extends Struct<AuthenticationFactorDtls> {

  /**
   * The unique ID of the authentication factor.
   */
  public long authenticationFactorID = 0;

  /**
   * The name of the authentication factor.
   */
  public String name = "";

  /**
   * The title of the authentication factor.
   */
  public String title = "";

  /**
   * The name of the domain of the authentication factor.
   */
  public String domainName = "";

  /**
   * The display order of the authentication factor.
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER", mandatory = false, base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. Fields are public and mutable. name, title and domainName
   * start empty and displayOrder starts at 0 until they are assigned.
   */
  private static final long serialVersionUID = 1L;
}
