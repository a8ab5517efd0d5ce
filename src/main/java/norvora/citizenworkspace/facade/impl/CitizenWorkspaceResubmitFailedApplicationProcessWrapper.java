/*
 * Adapts the failed-application resubmit process to the framework's BatchMain interface, so that
 * runChunkMain can reach the process's extra-processing and report callbacks. Each method forwards
 * its arguments unchanged to the wrapped process.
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

public class CitizenWorkspaceResubmitFailedApplicationProcessWrapper
  implements BatchMain {

  /**
   * Typed as the process interface, so any implementation of it can be wrapped; it is set once in
   * the constructor.
   */
  private final norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcess citizenWorkspaceResubmitFailedApplicationProcessObj;

  CitizenWorkspaceResubmitFailedApplicationProcessWrapper(
    norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcess citizenWorkspaceResubmitFailedApplicationProcess) {

    citizenWorkspaceResubmitFailedApplicationProcessObj =
      citizenWorkspaceResubmitFailedApplicationProcess;
  }

  @Override
  public BatchProcessingResult doExtraProcessing(
    BatchProcessStreamKey batchProcessStreamKey, Blob batchProcessParameters)
    throws AppException, InformationalException {

    // Passes back the wrapped process's result unchanged; the resubmit process shown returns null
    // here.
    return citizenWorkspaceResubmitFailedApplicationProcessObj
      .doExtraProcessing(batchProcessStreamKey, batchProcessParameters);
  }

  @Override
  public void sendBatchReport(String instanceID,
    BatchProcessDtls batchProcessDtls,
    BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
    throws AppException, InformationalException {

    // The framework calls this at the end of the run; the wrapped process turns the chunk lists
    // into the logged summary.
    citizenWorkspaceResubmitFailedApplicationProcessObj.sendBatchReport(
      instanceID, batchProcessDtls, processedBatchProcessChunkDtlsList,
      unprocessedBatchProcessChunkDtlsList);
  }

}
