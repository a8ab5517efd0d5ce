package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Configuration profile detail structure
 */
public final class ConfigurationProfileDtls extends Struct<ConfigurationProfileDtls> {

  /**
   * The unique ID of the configuration profile.
   */
  public long configurationProfileID = 0;

  /**
   * The help text shown with the authentication factors.
   */
  public String authTextHelp = "";

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. authTextHelp is a plain string and starts empty until it is
   * assigned.
   */
  private static final long serialVersionUID = 1L;
}
