package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Citizen workspace locale detail structure
 */
public final class CitizenWorkspaceLocaleDtls extends Struct<CitizenWorkspaceLocaleDtls> {

  /**
   * The unique ID of the citizen workspace locale.
   */
  public long citizenWorkspaceLocaleID = 0;

  /**
   * The locale code.
   */
  public String locale = "";

  /**
   * The display name of the locale.
   */
  public String displayName = "";

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. locale and displayName are plain strings and both start
   * empty until they are assigned.
   */
  private static final long serialVersionUID = 1L;
}
