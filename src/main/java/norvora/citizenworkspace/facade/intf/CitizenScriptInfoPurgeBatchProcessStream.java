package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.CitizenScriptInfoPurgeBatchProcessKey;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Public facade interface contains the method to delete citizen portal records
 * from the database. This is executed for each stream created.
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CitizenScriptInfoPurgeBatchProcessStream {
  
  /**
   * This method is responsible for processing the skipped records. It contains
   * the additional logic implementation to process the skipped records. This
   * should be the clean-up functionality which needs to be executed at the end
   * of batch processing.
   *
   * @param skippedRecordsForProcessing - Wrapper class for skipped BatchProcessingSkippedRecord
   * objects.
   *
   * @throws AppException the AppException
   * @throws InformationalException the InformationalException
   */
  public void processSkippedCases(BatchProcessingSkippedRecordList skippedRecordsForProcessing)
  throws AppException, InformationalException;

  /**
   * Processes the purge of citizen portal data for a batch stream.
   *
   * @param processData the BatchProcessStreamKey containing the enteredParam.
   * @throws AppException when something goes wrong DB errors, system
   *         exceptions etc.
   *
   * @throws InformationalException if this batch should not stop.
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "0.processingDate")
  public void process(BatchProcessStreamKey processData)  throws AppException, InformationalException;

  /**
   * This method is responsible for retrieving chunk result.
   *
   * @param batchChunkRunID - Batch run ID
   *
   * @return chunk result string
   *
   * @throws AppException the AppException
   * @throws InformationalException the InformationalException
   */
  public String getChunkResult(int batchChunkRunID)
  throws AppException, InformationalException;

  /**
   * This method is responsible for processing a single record.
   *
   * @param batchChunkRunID - the identifier of the record to process.
   * @param citizenPortalPurgeInputTodelete - the purge input details.
   *
   * @return the skipped record details.
   *
   * @throws AppException the AppException
   * @throws InformationalException the InformationalException
   */
  public BatchProcessingSkippedRecord processRecord(
    BatchProcessingID batchChunkRunID,
    CitizenScriptInfoPurgeBatchProcessKey citizenPortalPurgeInputTodelete)
    throws AppException, InformationalException;
}
