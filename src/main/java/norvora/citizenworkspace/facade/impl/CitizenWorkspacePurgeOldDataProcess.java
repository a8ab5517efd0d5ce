/*
 * Purges citizen script information records selected by a purge date, using the chunked batch
 * framework. generateProcessingListForOldData runs three searches into one ID list: submitted
 * intake scripts, submitted submission scripts, and cancelled scripts, whose search key sets no
 * script type. process then takes chunk parameters from the helper, wraps itself and a new stream
 * instance, and passes the list to runChunkMain, where the stream deletes each record.
 * sendBatchReport logs a summary built by the helper.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptStatusAndDateKey;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeOldDataProcessStreamFactory;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeOldDataProcessKey;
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
import norvora.util.type.Date;

/**
 * Implementation of the facade CitizenWorkspacePurgeOldDataProcess
 *
 */
public class CitizenWorkspacePurgeOldDataProcess extends
  norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeOldDataProcess {
  /**
   * Supplies chunk parameters to process and formats the report text in sendBatchReport.
   */
  private final CitizenWorkspacePurgeHelper helper = new CitizenWorkspacePurgeHelper();

  @Override
  public void process(final CitizenPortalPurgeOldDataProcessKey key)
      throws AppException, InformationalException {

    final BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    // generate list of records ready for processing
    final BatchProcessingIDList batchProcessingIDList = generateProcessingListForOldData(
      key.purgeDate);

    // The list above is built from key.purgeDate before the instance ID is defaulted, which is
    // fine because the searches do not use the instance ID.
    final ChunkMainParameters chunkMainParameters = helper.getChunkParameters();

    // Creates a wrapper object for this BatchMain object.
    final CitizenWorkspacePurgeOldDataProcessWrapper citizenWorkspacePurgeOldDataProcessWrapper = new CitizenWorkspacePurgeOldDataProcessWrapper(
      this);

    // Creates stream object and wrapper object for the BatchStream class.
    final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream citizenWorkspacePurgeOldDataProcessStream = CitizenWorkspacePurgeOldDataProcessStreamFactory
      .newInstance();
    // The wrapper lets the helper call the stream as a BatchStream and casts record parameters to
    // CitizenPortalPurgeOldDataProcessKey.
    final CitizenWorkspacePurgeOldDataProcessStreamWrapper citizenWorkspacePurgeOldDataProcessStreamWrapper = new CitizenWorkspacePurgeOldDataProcessStreamWrapper(
      citizenWorkspacePurgeOldDataProcessStream);

    // Run the process extending the ChunkMain.
    batchStreamHelper.setStartTime();

    // An empty instance ID falls back to the same offline-data purge name that the motivation
    // purge uses, and the key is changed in place.
    if (key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }

    // The key is passed as the process parameters; the stream wrapper casts the record parameters
    // it receives to CitizenPortalPurgeOldDataProcessKey.
    batchStreamHelper.runChunkMain(key.instanceID, key,
      citizenWorkspacePurgeOldDataProcessWrapper, batchProcessingIDList,
      chunkMainParameters, citizenWorkspacePurgeOldDataProcessStreamWrapper);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void sendBatchReport(final String instanceID,
    final BatchProcessDtls batchProcessDtls,
    final BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    final BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
      throws AppException, InformationalException {

    // Same report format as the motivation purge, but with ERR_OLD_DATA_CHUNKS_SKIPPED as the
    // message passed in.
    final String message = helper.prepareBatchReport(batchProcessDtls,
      processedBatchProcessChunkDtlsList,
      unprocessedBatchProcessChunkDtlsList,
      CITIZENWORKSPACE.ERR_OLD_DATA_CHUNKS_SKIPPED);

    // The report only goes to the top-level log; instanceID is not used.
    Trace.kTopLevelLogger.info(message);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BatchProcessingResult doExtraProcessing(
    final BatchProcessStreamKey batchProcessStreamKey,
    final Blob batchProcessArgs) throws AppException, InformationalException {
    // No extra processing; null is returned for every key.
    return null;
  }

  /**
   * Generates a list of citizen portal information records for the given
   * purgeDate: submitted intake and submission records, and cancelled
   * records. These records are ready for processing.
   *
   * @param purgeDate the date used to select the records
   * @return BatchProcessingIDList of record IDs ready for processing.
   * @throws AppException
   * @throws InformationalException
   */
  BatchProcessingIDList generateProcessingListForOldData(final Date purgeDate)
      throws AppException, InformationalException {

    // Shared by all three read operations below, so their results collect in one list in search
    // order; the list is returned empty if nothing matches.
    final BatchProcessingIDList idList = new BatchProcessingIDList();

    // One key is reused for both submitted searches; only scriptType changes between them.
    final CitizenScriptDateScriptTypeAndStatusKey statusKey = new CitizenScriptDateScriptTypeAndStatusKey();

    final CitizenScriptInfoReadMultiOperation submittedIntakeReadMultiOp = new CitizenScriptInfoReadMultiOperation(
      idList);

    // First search: status SUBMITTED and script type INTAKE, with the purge date.
    statusKey.status = CitizenScriptStatusEntry.SUBMITTED.getCode();
    statusKey.date = purgeDate;
    statusKey.scriptType = OnlineScriptTypeEntry.INTAKE.getCode();
    CitizenScriptInfoFactory.newInstance()
      .searchByDateScriptTypeAndStatus(statusKey, submittedIntakeReadMultiOp);

    // Status and date keep the values set above, so this second search selects submitted records
    // of type SUBMISSION.
    statusKey.scriptType = OnlineScriptTypeEntry.SUBMISSION.getCode();

    // A separate operation, but built over the same idList, so its results are added to the same
    // list.
    final CitizenScriptInfoReadMultiOperation submittedSubmissionReadMultiOp = new CitizenScriptInfoReadMultiOperation(
      idList);
    CitizenScriptInfoFactory.newInstance().searchByDateScriptTypeAndStatus(
      statusKey, submittedSubmissionReadMultiOp);
    // The cancelled search uses a key on which only date and status are set, so no script type
    // filter is supplied.
    final CitizenScriptStatusAndDateKey statusAndDateKey = new CitizenScriptStatusAndDateKey();
    statusAndDateKey.date = purgeDate;
    statusAndDateKey.status = CitizenScriptStatusEntry.CANCELLED.getCode();
    final CitizenScriptInfoReadMultiOperation cancelledReadMultiOp = new CitizenScriptInfoReadMultiOperation(
      idList);
    CitizenScriptInfoFactory.newInstance().searchByStatusAndDate(
      statusAndDateKey, cancelledReadMultiOp);

    // The returned IDs are looked up by the stream as citizen script information records.
    return idList;
  }
}
