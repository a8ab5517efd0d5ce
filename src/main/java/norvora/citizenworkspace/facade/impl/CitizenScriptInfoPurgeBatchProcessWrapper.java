/*
 * Adapts a CitizenScriptInfoPurgeBatchProcess to the batch framework's BatchMain contract, passing
 * doExtraProcessing and sendBatchReport straight through to the instance given at construction and
 * returning its results unchanged. Because the constructor is package-private, only code in this
 * package can build one. The wrapper adds no logic or state, so any change in behaviour belongs in
 * the wrapped process.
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
 * Wrapper to implement the BatchMain interface which delegates all calls
 * to a BatchProcess object instance.
 *
 */
public class CitizenScriptInfoPurgeBatchProcessWrapper
    implements BatchMain {

  /**
   * Typed by the concrete process class rather than an interface, so only that class or its
   * subclasses can be wrapped; final and assigned once.
   */
  private final CitizenScriptInfoPurgeBatchProcess
    citizenScriptInfoPurgeBatchProcessObj;

  /**
   * Creates an instance of
   * norvora.citizenworkspace.facade.impl.CitizenScriptInfoPurgeBatchProcessWrapper.
   *
   * @param citizenScriptInfoPurgeBatchProcess
   *          The wrapped instance of a derived BatchProcess class.
   */
  CitizenScriptInfoPurgeBatchProcessWrapper(
      final CitizenScriptInfoPurgeBatchProcess citizenScriptInfoPurgeBatchProcess) {

    this.citizenScriptInfoPurgeBatchProcessObj
      = citizenScriptInfoPurgeBatchProcess;
  }


  /**
   * @see norvora.core.impl.BatchMain#doExtraProcessing(norvora.core.struct.BatchProcessStreamKey,
   *  norvora.util.type.Blob)
   */
  @Override
  public BatchProcessingResult
    doExtraProcessing(final BatchProcessStreamKey batchProcessStreamKey,
      final Blob batchProcessParameters) throws AppException,
      InformationalException {

    // The stream key and the raw parameter blob go through unchanged, and the delegate's
    // BatchProcessingResult is returned as is.
    return this.citizenScriptInfoPurgeBatchProcessObj
        .doExtraProcessing(batchProcessStreamKey, batchProcessParameters);
  }

  /**
   * @see norvora.core.impl.BatchMain#sendBatchReport(java.lang.String,
   *  norvora.core.struct.BatchProcessDtls,
   *  norvora.core.struct.BatchProcessChunkDtlsList,
   *  norvora.core.struct.BatchProcessChunkDtlsList)
   */
  @Override
  public void
    sendBatchReport(final String instanceID,
      final BatchProcessDtls batchProcessDtls,
      final BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
      final BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
      throws AppException, InformationalException {

    // The processed and unprocessed chunk lists are forwarded in the order the framework supplies
    // them; swapping them would misreport the run.
    this.citizenScriptInfoPurgeBatchProcessObj.sendBatchReport(instanceID,
      batchProcessDtls, processedBatchProcessChunkDtlsList,
      unprocessedBatchProcessChunkDtlsList);
  }
}
