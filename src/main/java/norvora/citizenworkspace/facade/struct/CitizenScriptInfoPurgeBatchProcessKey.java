/*
 * Bundles what a citizen script info purge batch run is given: the instance ID, the processing and
 * purge dates, and a script type and script status whose domains are based on code table codes.
 * The ID and code fields start empty and the dates start as the zero date, and no field is marked
 * mandatory, so nothing at this level forces a caller to fill them.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by performPurgeCitizenPortalDataProcess().
 */
public final class CitizenScriptInfoPurgeBatchProcessKey extends
  norvora.util.type.struct.Struct<CitizenScriptInfoPurgeBatchProcessKey> {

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
   * Script type.
   */
  @DomainDefinitionAnnotation(main = "ONLINE_SCRIPT_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String scriptType = "";

  /**
   * Script status.
   */
  @DomainDefinitionAnnotation(main = "CITIZEN_SCRIPT_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String scriptStatus = "";

  /**
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = -723045844L;
}
