/*
 * Adapts the failed-application resubmit stream to the framework's BatchStream interface. Each
 * callback forwards to the wrapped stream, and the untyped record parameters are cast to the purge
 * key type on the way through.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.core.impl.BatchStream;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class CitizenWorkspaceResubmitFailedApplicationProcessStreamWrapper
  implements BatchStream {

  /**
   * The stream that receives every forwarded call; it is set only in the constructor.
   */
  private final norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream citizenWorkspaceResubmitFailedApplicationProcessStreamObj;

  CitizenWorkspaceResubmitFailedApplicationProcessStreamWrapper(
    norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream citizenWorkspaceResubmitFailedApplicationProcessStream) {

    citizenWorkspaceResubmitFailedApplicationProcessStreamObj =
      citizenWorkspaceResubmitFailedApplicationProcessStream;
  }

  @Override
  public BatchProcessingSkippedRecord processRecord(
    BatchProcessingID batchProcessingID, Object parameters)
    throws AppException, InformationalException {

    // The framework passes parameters as Object; the cast needs them to be a
    // CitizenPortalPurgeDataProcessKey, which is the key the main process gives to runChunkMain,
    // and any other type throws ClassCastException.
    return citizenWorkspaceResubmitFailedApplicationProcessStreamObj
      .processRecord(batchProcessingID,
        (CitizenPortalPurgeDataProcessKey) parameters);

  }

  @Override
  public void processSkippedCases(
    BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
    throws AppException, InformationalException {

    // Forwards the skipped-record list unchanged.
    citizenWorkspaceResubmitFailedApplicationProcessStreamObj
      .processSkippedCases(batchProcessingSkippedRecordList);

  }

  @Override
  public String getChunkResult(int skippedCasesCount)
    throws AppException, InformationalException {

    // Returns the stream's tab-separated skipped and processed counts as they are.
    return citizenWorkspaceResubmitFailedApplicationProcessStreamObj
      .getChunkResult(skippedCasesCount);

  }

}
