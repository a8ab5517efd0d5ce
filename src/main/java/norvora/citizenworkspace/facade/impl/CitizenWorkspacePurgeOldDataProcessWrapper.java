/*
 * Adapts the purge-old-data process object to the BatchMain callbacks that the batch framework
 * expects. Both callbacks forward their arguments unchanged to that object and pass back its
 * result, so this class holds no logic of its own.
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

class CitizenWorkspacePurgeOldDataProcessWrapper implements
  BatchMain {

  /**
   * Set once in the constructor and never replaced, so every callback goes to the same purge
   * process instance.
   */
  final private norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeOldDataProcess dataProcess;

  CitizenWorkspacePurgeOldDataProcessWrapper(
    norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeOldDataProcess purgeProcessor) {

    this.dataProcess = purgeProcessor;
  }

  @Override
  public BatchProcessingResult doExtraProcessing(
    BatchProcessStreamKey batchProcessStreamKey, Blob batchProcessParameters)
    throws AppException, InformationalException {

    // Returns whatever the purge process returns, without checking or changing it.
    return dataProcess
      .doExtraProcessing(batchProcessStreamKey, batchProcessParameters);
  }

  @Override
  public void sendBatchReport(String instanceID,
    BatchProcessDtls batchProcessDtls,
    BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
    throws AppException, InformationalException {

    // The processed and unprocessed chunk lists are passed on unchanged and in the same order.
    dataProcess.sendBatchReport(instanceID, batchProcessDtls,
      processedBatchProcessChunkDtlsList,
      unprocessedBatchProcessChunkDtlsList);

  }

}
