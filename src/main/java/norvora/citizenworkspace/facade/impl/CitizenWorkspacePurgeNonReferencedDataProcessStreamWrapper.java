/*
 * Adapts the purge stream to the BatchStream interface so that BatchStreamHelper can drive it.
 * Both the purge process and the stream's own process method wrap a stream this way before handing
 * it to the helper. Each call is forwarded to the wrapped stream unchanged, apart from a cast of
 * the parameters.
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
 * Class used to expose the purge stream as a BatchStream.
 */
public class CitizenWorkspacePurgeNonReferencedDataProcessStreamWrapper implements
    BatchStream {

  private final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream processStream;

  /**
   * Constructor.
   * 
   * @param cwPurgeDataProcessStream
   *          The stream that calls are delegated to
   */
  CitizenWorkspacePurgeNonReferencedDataProcessStreamWrapper(
      norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream cwPurgeDataProcessStream) {

    this.processStream = cwPurgeDataProcessStream;
  }

  /**
   * The parameters object must be a CitizenPortalPurgeDataProcessKey, or the cast throws
   * ClassCastException before the stream is reached.
   */
  @Override
  public BatchProcessingSkippedRecord processRecord(
      BatchProcessingID batchProcessingID, Object parameters)
      throws AppException, InformationalException {

    // process the record.
    return this.processStream.processRecord(batchProcessingID,
        (CitizenPortalPurgeDataProcessKey) parameters);
  }

  @Override
  public void processSkippedCases(
      BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {

    // process the skipped records.
    this.processStream.processSkippedCases(batchProcessingSkippedRecordList);
  }

  @Override
  public String getChunkResult(int skippedCasesCount) throws AppException,
      InformationalException {

    // The stream returns the skipped count, a tab, then the processed count, and resets its shared
    // counters. CitizenWorkspacePurgeHelper reads these tokens in that order when it builds the
    // report.
    return this.processStream.getChunkResult(skippedCasesCount);
  }
}
