/*
 * Adapts the old-data purge stream to the batch framework's BatchStream interface, forwarding each
 * call and casting record parameters to CitizenPortalPurgeOldDataProcessKey.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeOldDataProcessKey;
import norvora.core.impl.BatchStream;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Wrapper class for the Stream
 *
 */
public class CitizenWorkspacePurgeOldDataProcessStreamWrapper implements
  BatchStream {

  /**
   * Set once in the constructor; the main process and the stream's own process method each wrap
   * their stream here.
   */
  private final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream processStream;

  CitizenWorkspacePurgeOldDataProcessStreamWrapper(
    final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream cwPurgeDataProcessStream) {
    processStream = cwPurgeDataProcessStream;
  }

  public BatchProcessingSkippedRecord processRecord(
    final BatchProcessingID batchProcessingID, final Object parameters)
      throws AppException, InformationalException {
    // The cast throws ClassCastException for any other parameter type; null passes through
    // unchanged.
    return processStream.processRecord(batchProcessingID,
      (CitizenPortalPurgeOldDataProcessKey) parameters);
  }

  public void processSkippedCases(
    final BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {
    // The old-data stream does nothing with this list.
    processStream.processSkippedCases(batchProcessingSkippedRecordList);
  }

  public String getChunkResult(final int skippedCasesCount)
      throws AppException, InformationalException {
    // The stream resets its shared static counters when this is called.
    return processStream.getChunkResult(skippedCasesCount);
  }

}
