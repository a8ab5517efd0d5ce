/*
 * Carries the batch instance ID, processing date and purge date for an old-data purge run, adding
 * the purge date to the fields of the plain purge process key; unset dates stay at the zero date
 * and the ID at an empty string.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by purgeOldData().
 */
public final class CitizenPortalPurgeOldDataProcessKey extends
  norvora.util.type.struct.Struct<CitizenPortalPurgeOldDataProcessKey> {

  /**
   * Instance ID.
   */
  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  /**
   * Date of the batch process.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date processingDate = norvora.util.type.Date.kZeroDate;

  /**
   * Purge date.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date purgeDate = norvora.util.type.Date.kZeroDate;

  /**
   * Serialization version; changing it makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 282629706L;
}
