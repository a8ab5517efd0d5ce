/*
 * Carries the processing date and the purge date for a data purge; both start as the zero date, so
 * a caller that sets neither passes the zero date rather than null.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by purgeData()
 */
public final class CitizenPortalPurgeDataKey extends
  norvora.util.type.struct.Struct<CitizenPortalPurgeDataKey> {

  /**
   * Processing date.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date processingDate = norvora.util.type.Date.kZeroDate;

  /**
   * Purge date.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date purgeDate = norvora.util.type.Date.kZeroDate;

  /**
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = 1659132771L;
}
