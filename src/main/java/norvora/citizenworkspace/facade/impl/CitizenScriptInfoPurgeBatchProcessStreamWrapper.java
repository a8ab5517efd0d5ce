/*
 * Adapts the citizen script info purge stream to the batch framework's BatchStream contract by
 * forwarding each call to the stream object given to its constructor. The stream class's process
 * method builds one around itself and hands it to BatchStreamHelper.runStream, so record
 * processing, skipped-case handling and chunk result reporting all reach that stream through this
 * wrapper. It holds no state of its own beyond the delegate.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.CitizenScriptInfoPurgeBatchProcessKey;
import norvora.core.impl.BatchStream;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Wrapper to implement the BatchStream interface which delegates all calls
 * to a BatchProcessStream object instance.
 *
 */
public class CitizenScriptInfoPurgeBatchProcessStreamWrapper
    implements BatchStream {

  /**
   * Typed by the facade interface, so any implementation of it can be wrapped; set once in the
   * constructor and never replaced.
   */
  private final norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream citizenScriptInfoPurgeBatchProcessStreamObj;

  /**
   * Creates an instance of
   * norvora.citizenworkspace.facade.impl.CitizenScriptInfoPurgeBatchProcessStreamWrapper.
   *
   * @param citizenScriptInfoPurgeBatchProcessStream The wrapped instance of a derived BatchProcessStream class.
   */
  CitizenScriptInfoPurgeBatchProcessStreamWrapper(
      final norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream citizenScriptInfoPurgeBatchProcessStream) {

    this.citizenScriptInfoPurgeBatchProcessStreamObj = citizenScriptInfoPurgeBatchProcessStream;
  }

  /**
   * @see norvora.core.impl.BatchStream#processRecord(norvora.core.struct.BatchProcessingID, java.lang.Object)
   */
  @Override
  public BatchProcessingSkippedRecord
    processRecord(final BatchProcessingID batchProcessingID,
      final Object parameters) throws AppException, InformationalException {

    // The framework passes parameters as Object; they must be a
    // CitizenScriptInfoPurgeBatchProcessKey or this cast throws ClassCastException.
    return citizenScriptInfoPurgeBatchProcessStreamObj
        .processRecord(
            batchProcessingID,
            (CitizenScriptInfoPurgeBatchProcessKey) parameters);
  }

  /**
   * @see norvora.core.impl.BatchStream#processSkippedCases(norvora.core.struct.BatchProcessingSkippedRecordList)
   */
  @Override
  public void processSkippedCases(
      final BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {

    citizenScriptInfoPurgeBatchProcessStreamObj
        .processSkippedCases(batchProcessingSkippedRecordList);
  }

  /**
   * @see norvora.core.impl.BatchStream#getChunkResult(int)
   */
  @Override
  public String getChunkResult(final int skippedCasesCount)
      throws AppException, InformationalException {

    // The result string and the counter reset both come from the delegate; with the stream class
    // shown, the string is the skipped count, a tab, then the processed count.
    return citizenScriptInfoPurgeBatchProcessStreamObj
        .getChunkResult(skippedCasesCount);
  }
}
