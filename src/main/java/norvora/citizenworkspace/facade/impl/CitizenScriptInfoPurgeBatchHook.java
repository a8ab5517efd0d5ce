package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.entity.struct.CitizenScriptInfoPurgeBatchDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * Hook points for the citizen script info purge batch process.
 *
 */
@AccessLevel(
  AccessLevelType.EXTERNAL)
@ImplementedBy(
  CitizenScriptInfoPurgeBatchHookImpl.class)
@Implementable
public interface CitizenScriptInfoPurgeBatchHook {

  /**
   * Hook method called before citizen script info records are purged.
   *
   * @param citizenScriptInfoPurgeBatchDetails The details of the records to purge.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  void preCitizenScriptInfoPurgeBatchRecords(CitizenScriptInfoPurgeBatchDetails citizenScriptInfoPurgeBatchDetails)
      throws AppException, InformationalException;

  /**
   * Hook method called after citizen script info records are purged.
   *
   * @param citizenScriptInfoPurgeBatchDetails The details of the purged records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  void postCitizenScriptInfoPurgeBatchRecords(CitizenScriptInfoPurgeBatchDetails citizenScriptInfoPurgeBatchDetails)
      throws AppException, InformationalException;
}
