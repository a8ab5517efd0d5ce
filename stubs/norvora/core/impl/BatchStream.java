// Stand-in for the core batch framework's per-record stream callbacks.
package norvora.core.impl;

import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface BatchStream {

  BatchProcessingSkippedRecord processRecord(BatchProcessingID batchProcessingID, Object parameters)
    throws AppException, InformationalException;

  void processSkippedCases(BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
    throws AppException, InformationalException;

  String getChunkResult(int skippedCasesCount) throws AppException, InformationalException;
}
