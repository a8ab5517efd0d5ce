/*
 * Adapts the life event resubmission process facade to the BatchMain interface. Both methods pass
 * their arguments to the wrapped object unchanged, and they return its results and let its
 * exceptions propagate.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

// The class implements BatchMain by wrapping
// norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess
public class CitizenWorkspaceResubmitFailedLifeEventProcessWrapper implements norvora.core.impl.BatchMain {

  /**
   * Fixed at construction; both BatchMain methods delegate to this object.
   */
  private final norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess citizenWorkspaceResubmitFailedLifeEventProcessObj;

  // constructor which takes the object being wrapped
  CitizenWorkspaceResubmitFailedLifeEventProcessWrapper (
  final norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess citizenWorkspaceResubmitFailedLifeEventProcess ) {

    this.citizenWorkspaceResubmitFailedLifeEventProcessObj = citizenWorkspaceResubmitFailedLifeEventProcess;

  }

  //  implementation of doExtraProcessing
  public norvora.core.struct.BatchProcessingResult doExtraProcessing (
  final norvora.core.struct.BatchProcessStreamKey batchProcessStreamKey,
  final norvora.util.type.Blob batchProcessParameters )
  throws AppException, InformationalException{

    // The batch result comes from the wrapped object unchanged.
    return citizenWorkspaceResubmitFailedLifeEventProcessObj.doExtraProcessing (
    batchProcessStreamKey,
    batchProcessParameters );

  }

  //  implementation of sendBatchReport()
  public void sendBatchReport (
  final java.lang.String instanceID,
  final norvora.core.struct.BatchProcessDtls batchProcessDtls,
  final norvora.core.struct.BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
  final norvora.core.struct.BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList )
  throws AppException, InformationalException{

    // The processed and unprocessed chunk lists are passed on in the same order they are received.
    citizenWorkspaceResubmitFailedLifeEventProcessObj.sendBatchReport (
    instanceID,
    batchProcessDtls,
    processedBatchProcessChunkDtlsList,
    unprocessedBatchProcessChunkDtlsList );

  }

}
