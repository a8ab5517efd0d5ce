/*
 * Adapts the motivation purge stream interface to the batch framework's BatchStream interface.
 * Each method forwards to the wrapped stream unchanged, except processRecord, which first casts
 * the untyped parameters to CitizenPortalPurgeDataProcessKey.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.core.impl.BatchStream;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Wrapper class for the Stream.
 */
public class CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper
  implements BatchStream {

  // ___________________________________________________________________________
  private final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream citizenWorkspacePurgeNonReferencedMotivationsProcessStream;

  // ___________________________________________________________________________
  CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper(
    final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream citizenWorkspacePurgeNonReferencedMotivationsProcessStream) {
    // The stream is fixed at construction; both the main process and the stream's own process
    // method build one of these around the stream they run.
    this.citizenWorkspacePurgeNonReferencedMotivationsProcessStream = citizenWorkspacePurgeNonReferencedMotivationsProcessStream;
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  public String getChunkResult(final int skippedCasesCount)
      throws AppException, InformationalException {

    // Returns the stream's tab-separated counts; the stream also resets its shared counters on
    // this call.
    return this.citizenWorkspacePurgeNonReferencedMotivationsProcessStream
      .getChunkResult(skippedCasesCount);

  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  public BatchProcessingSkippedRecord processRecord(
    final BatchProcessingID batchProcessingID, final Object parameters)
      throws AppException, InformationalException {

    // Parameters must be a CitizenPortalPurgeDataProcessKey, otherwise the cast throws
    // ClassCastException before the stream is reached; null passes the cast unchanged.
    return this.citizenWorkspacePurgeNonReferencedMotivationsProcessStream
      .processRecord(batchProcessingID,
        (CitizenPortalPurgeDataProcessKey) parameters);

  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  public void processSkippedCases(
    final BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {

    // Forwarded as is; the motivation stream does nothing with the list.
    this.citizenWorkspacePurgeNonReferencedMotivationsProcessStream
      .processSkippedCases(batchProcessingSkippedRecordList);

  }
}
