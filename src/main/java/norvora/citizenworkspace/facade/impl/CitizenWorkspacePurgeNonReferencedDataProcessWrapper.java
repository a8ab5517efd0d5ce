/*
 * Adapts the purge process to the BatchMain interface, so that
 * CitizenWorkspacePurgeNonReferencedDataProcess can pass itself to runChunkMain as the main batch
 * handler. Each method forwards its arguments to the process unchanged.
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
 * Class used to expose the purge process as a BatchMain.
 */
class CitizenWorkspacePurgeNonReferencedDataProcessWrapper implements BatchMain {

  private final CitizenWorkspacePurgeNonReferencedDataProcess dataProcess;

  /**
   * Constructor.
   * 
   * @param purgeProcessor
   *          The process that calls are delegated to
   */
  CitizenWorkspacePurgeNonReferencedDataProcessWrapper(
      CitizenWorkspacePurgeNonReferencedDataProcess purgeProcessor) {

    this.dataProcess = purgeProcessor;
  }

  @Override
  public BatchProcessingResult doExtraProcessing(
      BatchProcessStreamKey batchProcessStreamKey, Blob batchProcessParameters)
      throws AppException, InformationalException {

    // The process returns null here because it has no processing to do at the end of the run.
    return this.dataProcess.doExtraProcessing(batchProcessStreamKey,
        batchProcessParameters);
  }

  @Override
  public void sendBatchReport(String instanceID,
      BatchProcessDtls batchProcessDtls,
      BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
      BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
      throws AppException, InformationalException {

    // The process builds the report from these chunk lists through CitizenWorkspacePurgeHelper and
    // writes it to the top-level log. Unprocessed chunks are counted with the non-referenced
    // skipped-chunks message.
    this.dataProcess.sendBatchReport(instanceID, batchProcessDtls,
        processedBatchProcessChunkDtlsList,
        unprocessedBatchProcessChunkDtlsList);
  }
}
