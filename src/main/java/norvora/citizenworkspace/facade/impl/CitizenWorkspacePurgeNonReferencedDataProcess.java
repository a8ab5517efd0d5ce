package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.intf.CitizenScriptInfo;
import norvora.citizenworkspace.entity.struct.CitizenScriptStatusKey;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeNonReferencedDataProcessStreamFactory;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.codetable.BATCHPROCESSNAME;
import norvora.core.impl.BatchStreamHelper;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingIDList;
import norvora.core.struct.BatchProcessingResult;
import norvora.core.struct.ChunkMainParameters;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Trace;
import norvora.util.type.Blob;

/**
 * This is the main batch process. It builds the list of CitizenScriptInfo IDs to purge, then hands
 * chunking to BatchStreamHelper.
 */
public class CitizenWorkspacePurgeNonReferencedDataProcess extends
    norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeNonReferencedDataProcess {

  // Helper
  private final CitizenWorkspacePurgeHelper helper =
      new CitizenWorkspacePurgeHelper();

  @Override
  public void process(CitizenPortalPurgeDataProcessKey key)
      throws AppException, InformationalException {

    // Instantiate a batch stream helper
    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    // Generate processing list
    BatchProcessingIDList batchProcessingIDList =
        generateProcessingListForNonReferencedData();

    // create a streaming helper chunk parameters
    ChunkMainParameters chunkMainParameters = helper.getChunkParameters();

    // Wrapper for bulk processing handler
    CitizenWorkspacePurgeNonReferencedDataProcessWrapper processWrapper =
        new CitizenWorkspacePurgeNonReferencedDataProcessWrapper(this);

    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream processStream =
        CitizenWorkspacePurgeNonReferencedDataProcessStreamFactory
            .newInstance();

    // Stream wrapper exposing the stream as a BatchStream
    CitizenWorkspacePurgeNonReferencedDataProcessStreamWrapper streamWrapper =
        new CitizenWorkspacePurgeNonReferencedDataProcessStreamWrapper(
            processStream);

    // Set the start time
    batchStreamHelper.setStartTime();

    // An empty instanceID is replaced with the purge batch name before chunking. This keeps the
    // main process aligned with the stream, which applies the same default.
    if (key.instanceID.length() == 0) {

      // The default instanceID only gets set if there is no value in the
      // key
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;

    }

    // Run the chunking algorithm
    batchStreamHelper.runChunkMain(key.instanceID, key, processWrapper,
        batchProcessingIDList, chunkMainParameters, streamWrapper);
  }

  /**
   * Prepares the batch report and writes it to the log.
   *
   * @param instanceID
   *          The batch process instance identifier.
   * @param batchProcessDtls
   *          Batch process information.
   * @param processedBatchProcessChunkDtlsList
   *          List of all processed chunk records.
   * @param unprocessedBatchProcessChunkDtlsList
   *          List of all unprocessed chunk records.
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  @Override
  public void sendBatchReport(String instanceID,
      BatchProcessDtls batchProcessDtls,
      BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
      BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
      throws AppException, InformationalException {

    // The report uses the non-referenced-data skipped message. It is written to the log only, not
    // returned.
    String message =
        helper.prepareBatchReport(batchProcessDtls,
            processedBatchProcessChunkDtlsList,
            unprocessedBatchProcessChunkDtlsList,
            CITIZENWORKSPACE.ERR_NON_REFERENCED_CHUNKS_SKIPPED);
    Trace.kTopLevelLogger.info(message);
  }

  @Override
  public BatchProcessingResult doExtraProcessing(
      BatchProcessStreamKey batchProcessStreamKey, Blob batchProcessArgs)
      throws AppException, InformationalException {
    // There is no extra processing at the end of this process
    return null;
  }

  /**
   * This collects the IDs of script info records in OPEN status and in CANCELLED status. The
   * cutoff date from the helper is not applied here.
   */
  BatchProcessingIDList generateProcessingListForNonReferencedData()
      throws AppException, InformationalException {
    BatchProcessingIDList batchProcessingIDList = new BatchProcessingIDList();

    CitizenScriptStatusKey citizenScriptStatusKey =
        new CitizenScriptStatusKey();
    // The key object is reused for the second search, so the first search must complete before its
    // status is changed.
    citizenScriptStatusKey.status = CitizenScriptStatusEntry.OPEN.getCode();
    // read multi operation for open script info instances
    CitizenScriptInfo entityCitizenScriptInfo =
        CitizenScriptInfoFactory.newInstance();
    // Both read operations add to the same ID list, so open and cancelled IDs end up in one list,
    // in search order.
    CitizenScriptInfoReadMultiOperation batchProcessingReadMultiOperationOpen =
        new CitizenScriptInfoReadMultiOperation(batchProcessingIDList);
    entityCitizenScriptInfo.searchByStatus(citizenScriptStatusKey,
        batchProcessingReadMultiOperationOpen);

    citizenScriptStatusKey.status =
        CitizenScriptStatusEntry.CANCELLED.getCode();
    // read multi operation for cancelled script info instances
    CitizenScriptInfoReadMultiOperation batchProcessingReadMultiOperationCancelled =
        new CitizenScriptInfoReadMultiOperation(batchProcessingIDList);
    entityCitizenScriptInfo.searchByStatus(citizenScriptStatusKey,
        batchProcessingReadMultiOperationCancelled);

    return batchProcessingIDList;
  }
}
