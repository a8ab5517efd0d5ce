/*
 * Drives the chunked batch run for failed life events, following the same sequence as the
 * failed-application resubmit job. process collects the failed life-event IDs, gets the chunk
 * settings from the purge helper, and wraps this object and a newly created life-event stream for
 * the framework. It then calls BatchStreamHelper.runChunkMain. At the end, sendBatchReport logs a
 * summary built by the helper.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.intf.CitizenScriptInfo;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceResubmitFailedLifeEventProcessStreamFactory;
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

public class CitizenWorkspaceResubmitFailedLifeEventProcess
  extends norvora.citizenworkspace.facade.base.CitizenWorkspaceResubmitFailedLifeEventProcess {

  /**
   * Supplies the chunk parameters and formats the final report, the same way the other citizen
   * workspace batch jobs do.
   */
  private final CitizenWorkspacePurgeHelper helper = new CitizenWorkspacePurgeHelper();

  @Override
  public BatchProcessingResult doExtraProcessing(
    BatchProcessStreamKey batchProcessStreamKey, Blob batchProcessParameters)
    throws AppException, InformationalException {

    // No extra processing result is produced for this job.
    return null;
  }

  @Override
  public void process(CitizenPortalPurgeDataProcessKey key)
    throws AppException, InformationalException {

    // The ID list is built first, from a search run at start-up, so the chunks cover only the
    // failed life events found at that moment.
    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();
    BatchProcessingIDList batchProcessingIDList =
      generateProcessingListForDataProcess();
    ChunkMainParameters chunkMainParameters = helper.getChunkParameters();

    // Wrapping this object routes the framework's report and extra-processing callbacks back to
    // the methods in this class.
    CitizenWorkspaceResubmitFailedLifeEventProcessWrapper citizenWorkspaceResubmitFailedLifeEventProcessWrapper =
      new CitizenWorkspaceResubmitFailedLifeEventProcessWrapper(this);

    norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream citizenWorkspaceResubmitFailedLifeEventProcessStream =
      CitizenWorkspaceResubmitFailedLifeEventProcessStreamFactory
        .newInstance();

    CitizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper citizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper =
      new CitizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper(
        citizenWorkspaceResubmitFailedLifeEventProcessStream);

    // The start time is set after the search and setup, just before the run begins.
    batchStreamHelper.setStartTime();

    // instanceID must be non-null for length(); an empty value becomes the CW_PURGE_OFFLINE_DATA
    // batch name.
    if (key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }

    // The key is passed as the instance name and as the parameters for each record; the life-event
    // stream wrapper then receives these parameters.
    batchStreamHelper.runChunkMain(key.instanceID, key,
      citizenWorkspaceResubmitFailedLifeEventProcessWrapper,
      batchProcessingIDList, chunkMainParameters,
      citizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper);

  }

  @Override
  public void sendBatchReport(String instanceID,
    BatchProcessDtls batchProcessDtls,
    BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
    throws AppException, InformationalException {

    // The report marks chunks that were not processed with the ERR_CHUNKS_SKIPPED message and is
    // written to the top-level log at info level.
    final String message =
      helper.prepareBatchReport(batchProcessDtls,
        processedBatchProcessChunkDtlsList,
        unprocessedBatchProcessChunkDtlsList,
        CITIZENWORKSPACE.ERR_CHUNKS_SKIPPED);

    Trace.kTopLevelLogger.info(message);

  }

  /**
   * Runs the failed-life-event search with a read-multi operation that holds the empty list, then
   * returns that list once the search has finished, with whatever IDs the operation added.
   */
  private BatchProcessingIDList generateProcessingListForDataProcess()
    throws AppException, InformationalException {

    final BatchProcessingIDList idList = new BatchProcessingIDList();
    final CitizenScriptInfo scriptInfo =
      CitizenScriptInfoFactory.newInstance();

    final FailedLifeEventReadMultiOperation readMultiOp =
      new FailedLifeEventReadMultiOperation(idList);

    scriptInfo.searchFailedLifeEvents(readMultiOp);

    return idList;
  }

}
