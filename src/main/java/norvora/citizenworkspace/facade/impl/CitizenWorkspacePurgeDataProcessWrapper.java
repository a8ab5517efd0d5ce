/*
 * Adapts the purge process facade to the BatchMain interface, so that
 * BatchStreamHelper.runChunkMain can reach the facade's doExtraProcessing and sendBatchReport.
 * Each method forwards its arguments unchanged and returns the facade's result.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.core.impl.BatchMain;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Blob;

/**
 * Defines methods to perform batch specific processing. This class wraps this
 * implementation of the methods of the CitizenWorkspacePurgeDataProcess facade
 */
class CitizenWorkspacePurgeDataProcessWrapper implements BatchMain {
//Attribute
private final norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeDataProcess citizenWorkspaceDataProcessObj;

/**
 * CitizenWorkspacePurgeDataProcessWrapper Constructor
 *
 * @param _citizenWorkspacePurgeDataProcess
 */
CitizenWorkspacePurgeDataProcessWrapper(final norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeDataProcess _citizenWorkspacePurgeDataProcess) {

  // The field is typed as the base facade class, so the calls below reach whatever overrides the
  // passed object has, such as the purge process that creates this wrapper with itself.
  this.citizenWorkspaceDataProcessObj = _citizenWorkspacePurgeDataProcess;

}

/**
 * {@inheritDoc}
 */
public BatchProcessingResult doExtraProcessing(BatchProcessStreamKey
  batchProcessStreamKey, Blob batchProcessParameters)
  throws AppException, InformationalException {
  // The facade's result is returned as is; the purge implementation always returns null here.
  return this.citizenWorkspaceDataProcessObj.doExtraProcessing(batchProcessStreamKey, batchProcessParameters);
}

/**
 * {@inheritDoc}
 */
public void sendBatchReport(String instanceID, BatchProcessDtls batchProcessDtls,
  BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
  BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
  throws AppException, InformationalException {
  // The report arguments go to the facade in the same order, and the purge implementation writes
  // the resulting summary to the log.
  this.citizenWorkspaceDataProcessObj.sendBatchReport(instanceID, batchProcessDtls, processedBatchProcessChunkDtlsList, unprocessedBatchProcessChunkDtlsList);
}


}
