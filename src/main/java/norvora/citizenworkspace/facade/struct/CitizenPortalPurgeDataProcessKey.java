/*
 * Identifies one batch process run by its instance ID and processing date for a citizen data
 * purge; the ID starts empty and the date starts as the zero date until set.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by purgeCitizenData().
 */
public final class CitizenPortalPurgeDataProcessKey extends
  norvora.util.type.struct.Struct<CitizenPortalPurgeDataProcessKey> {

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
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = 68931129L;
}
