package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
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
 * Stream process for purging Citizen Workspace data that is not referenced.
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CitizenWorkspacePurgeNonReferencedDataProcessStream {

  /**
   * This method follows the call to process the records in the stream.
   *
   * The method is given the list of skipped records.
   *
   * @param unprocessedRecords
   * list of unprocessed records.
   *
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Information exception.
   */
   public void
     processSkippedCases(BatchProcessingSkippedRecordList unprocessedRecords)
       throws AppException, InformationalException;

  /**
   * Entry point for the Citizen Purge Non Reference Data Stream
   * process.
   *
   * Note that transaction management needs to be turned on so we need this to be a FacadeMethod.
   * @param batchProcessStreamKey contains the stream key
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Information exception.
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "0.processingDate")
  public void
    process(BatchProcessStreamKey batchProcessStreamKey)
      throws AppException, InformationalException;

  /**
   * This method is called after each chunk is processed, but before the chunk
   * has been fully tidied up and its status set to Completed. The main purpose
   * of this method is to return any additional values produced by the
   * processing that are required by the "final action" at the end of the batch
   * process.
   *
   * @param chunkNumber
   * the unique number of the chunk for which a result is required.
   *
   * @return the required result as a string or null if there is no result.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic information exception.
   */
  public String
    getChunkResult(int chunkNumber)
      throws AppException, InformationalException;

  /**
   * This method is called, for each record in turn, so that the record can be
   * processed.
   *
   * @param validatedPerson
   * unique id of the record to process.
   * @param purgeDataProcessKey
   * key containing base input data.
   *
   * @return the skipped record data object, if the record is to be skipped.
   *
   * @throws AppException
   * Generic Application Exception.
   * @throws InformationalException
   * Generic Information Exception.
   */
  public BatchProcessingSkippedRecord
    processRecord(BatchProcessingID validatedPerson,
      CitizenPortalPurgeDataProcessKey purgeDataProcessKey)
        throws AppException, InformationalException;

}
