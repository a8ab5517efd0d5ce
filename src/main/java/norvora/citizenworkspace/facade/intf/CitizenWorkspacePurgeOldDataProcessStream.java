package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeOldDataProcessKey;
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
 * The Batch purge old application data process Stream is
 * used to process batch purge old application data for
 * IntraCitizen cases.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CitizenWorkspacePurgeOldDataProcessStream {

  /**
   * Processes the records which were skipped during processing.
   *
   * @param batchProcessingSkippedRecordList
   * The list of skipped records
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract void processSkippedCases(
    final BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
    throws AppException, InformationalException;

  /**
   * Processes a record which was previously not processed due to an exception.
   *
   * @param processingID
   * The ID for processing previously not processed cases
   *
   * @param batchParms
   * Batch processing parameters entered by the user
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public BatchProcessingSkippedRecord processRecord(
    final BatchProcessingID processingID,
    final CitizenPortalPurgeOldDataProcessKey batchParms)
    throws AppException, InformationalException;

  /**
   * The main process method. Method is invoked to provide a stream of data for
   * processing - stream is provided as a Blob.
   *
   * @param batchProcessStreamKey
   * The structure containing the process name required to private label the
   * process as well as the stream containing the case participants to be
   * processed
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  @FacadeMethod(
      tx = true, audit = false, bizDate = "0.processingDate")
  public abstract void process(
    final BatchProcessStreamKey batchProcessStreamKey)
    throws AppException, InformationalException;

  /**
   * Returns the result of processing a chunk.
   *
   * @param skippedCasesCount
   * The number of cases skipped in the chunk
   *
   * @return The chunk result
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract String getChunkResult(final int skippedCasesCount)
    throws AppException, InformationalException;
}
