/*
 * Default hook for the citizen script info purge batch. Both the pre-purge and post-purge methods
 * have empty bodies, so nothing extra happens around a purge unless another implementation is
 * bound in their place.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.entity.struct.CitizenScriptInfoPurgeBatchDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * no-op implementation for CitizenScriptInfoPurgeBatchHook.
 *
 */
public class CitizenScriptInfoPurgeBatchHookImpl implements CitizenScriptInfoPurgeBatchHook {

  @Override
  public void preCitizenScriptInfoPurgeBatchRecords(CitizenScriptInfoPurgeBatchDetails citizenScriptInfoPurgeBatchDetails)
      throws AppException, InformationalException {
  }

  @Override
  public void postCitizenScriptInfoPurgeBatchRecords(CitizenScriptInfoPurgeBatchDetails citizenScriptInfoPurgeBatchDetails)
      throws AppException, InformationalException {
  }

}
