/*
 * Drives the chunked batch run that resubmits failed applications. process first collects the IDs
 * of the failed records, then gets the chunk settings from the shared purge helper. It wraps this
 * object as the main-side callbacks and a newly created stream as the per-record worker. It then
 * hands everything to BatchStreamHelper.runChunkMain. When the run ends, the framework calls back
 * into sendBatchReport through the wrapper, which logs a summary.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.intf.CitizenScriptInfo;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceResubmitFailedApplicationProcessStreamFactory;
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
 * This batch process resubmits the failed applications
 */
public class CitizenWorkspaceResubmitFailedApplicationProcess
  extends norvora.citizenworkspace.facade.base.CitizenWorkspaceResubmitFailedApplicationProcess {

  /**
   * Shared purge helper that supplies the chunk parameters and builds the end-of-run report, so
   * this job uses the same chunking and report format as the purge jobs.
   */
  private final CitizenWorkspacePurgeHelper helper = new CitizenWorkspacePurgeHelper();

  @Override
  public void process(CitizenPortalPurgeDataProcessKey key)
    throws AppException, InformationalException {

    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();
    // The full ID list is built before any chunking starts, so the run works on the failed records
    // found at this moment; records that fail later are left for a later run.
    BatchProcessingIDList batchProcessingIDList =
      generateProcessingListForDataProcess();
    ChunkMainParameters chunkMainParameters = helper.getChunkParameters();

    // Passing this lets the framework's report and extra-processing callbacks reach the overrides
    // below.
    CitizenWorkspaceResubmitFailedApplicationProcessWrapper citizenWorkspaceResubmitFailedApplicationProcessWrapper =
      new CitizenWorkspaceResubmitFailedApplicationProcessWrapper(
        this);

    // A new stream instance from the factory does the per-record work; the wrapper below adapts it
    // to the framework's BatchStream interface.
    norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream citizenWorkspaceResubmitFailedApplicationProcessStream =
      CitizenWorkspaceResubmitFailedApplicationProcessStreamFactory
        .newInstance();

    CitizenWorkspaceResubmitFailedApplicationProcessStreamWrapper citizenWorkspaceResubmitFailedApplicationProcessStreamWrapper =
      new CitizenWorkspaceResubmitFailedApplicationProcessStreamWrapper(
        citizenWorkspaceResubmitFailedApplicationProcessStream);
    // The start time is recorded before the run, so timing covers the chunk run but not the ID
    // search above.
    batchStreamHelper.setStartTime();

    // Calls length() directly, so instanceID is expected to be non-null; an empty ID is replaced
    // with the CW_PURGE_OFFLINE_DATA batch name so the run has a named instance.
    if (key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }

    // The same key object, with its instance ID possibly filled in above, is passed both as the
    // instance name and as the parameters each stream record receives.
    batchStreamHelper.runChunkMain(key.instanceID, key,
      citizenWorkspaceResubmitFailedApplicationProcessWrapper,
      batchProcessingIDList, chunkMainParameters,
      citizenWorkspaceResubmitFailedApplicationProcessStreamWrapper);

  }

  @Override
  public void sendBatchReport(String instanceID,
    BatchProcessDtls batchProcessDtls,
    BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
    throws AppException, InformationalException {

    // The helper builds the summary from the processed and unprocessed chunk lists, using the
    // ERR_CHUNKS_SKIPPED message for chunks that were not processed; the result goes to the log
    // rather than being sent anywhere.
    final String message =
      helper.prepareBatchReport(batchProcessDtls,
        processedBatchProcessChunkDtlsList,
        unprocessedBatchProcessChunkDtlsList,
        CITIZENWORKSPACE.ERR_CHUNKS_SKIPPED);

    Trace.kTopLevelLogger.info(message);

  }

  @Override
  public BatchProcessingResult doExtraProcessing(
    BatchProcessStreamKey batchProcessStreamKey, Blob batchProcessParameters)
    throws AppException, InformationalException {

    // No extra processing result is produced for this job.
    return null;
  }

  /**
   * Builds the work list by running the failed-application search with a read-multi operation that
   * holds the empty list; the list is returned once the search has finished, so the IDs the
   * operation added during the search are what runChunkMain divides into chunks.
   */
  private BatchProcessingIDList generateProcessingListForDataProcess()
    throws AppException, InformationalException {

    final BatchProcessingIDList idList = new BatchProcessingIDList();
    final CitizenScriptInfo scriptInfo =
      CitizenScriptInfoFactory.newInstance();

    final FailedApplicationReadMultiOperation readMultiOp =
      new FailedApplicationReadMultiOperation(idList);

    scriptInfo.searchFailedApplications(readMultiOp);

    return idList;
  }

}
