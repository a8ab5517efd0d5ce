/*
 * Adapts the motivation purge process to the batch framework's BatchMain interface, forwarding
 * doExtraProcessing and sendBatchReport to the process object that created it.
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
 * Holds no state besides the process reference, so the report is built by the process's own
 * helper.
 */
public class CitizenWorkspacePurgeNonReferencedMotivationsProcessWrapper
  implements BatchMain {
  // ___________________________________________________________________________
  private final CitizenWorkspacePurgeNonReferencedMotivationsProcess citizenWorkspacePurgeNonReferencedMotivationsProcessObj;

  // ___________________________________________________________________________
  CitizenWorkspacePurgeNonReferencedMotivationsProcessWrapper(
    final CitizenWorkspacePurgeNonReferencedMotivationsProcess citizenWorkspacePurgeNonReferencedMotivationsProcess) {
    // Set once; process passes itself here before handing the wrapper to runChunkMain.
    citizenWorkspacePurgeNonReferencedMotivationsProcessObj = citizenWorkspacePurgeNonReferencedMotivationsProcess;
  }

  // ___________________________________________________________________________

  public BatchProcessingResult doExtraProcessing(
    final BatchProcessStreamKey batchProcessStreamKey,
    final Blob batchProcessParameters) throws AppException,
      InformationalException {

    // The process returns null here for every key.
    return citizenWorkspacePurgeNonReferencedMotivationsProcessObj
      .doExtraProcessing(batchProcessStreamKey, batchProcessParameters);

  }

  // ___________________________________________________________________________

  public void sendBatchReport(final String instanceID,
    final BatchProcessDtls batchProcessDtls,
    final BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    final BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
      throws AppException, InformationalException {

    // instanceID is forwarded, although the process does not use it when building the log message.
    citizenWorkspacePurgeNonReferencedMotivationsProcessObj.sendBatchReport(
      instanceID, batchProcessDtls, processedBatchProcessChunkDtlsList,
      unprocessedBatchProcessChunkDtlsList);

  }
}
