/*
 * Purges motivations that the motivation entity reports as not referenced, using the chunked batch
 * framework. process first builds the list of motivation IDs. It then takes chunk parameters from
 * the helper and wraps both this object and a new stream instance, so the batch helper can call
 * back into them through runChunkMain, where the stream deletes each record. sendBatchReport is
 * reached through the process wrapper and turns the processed and unprocessed chunk lists into a
 * logged message.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.entity.fact.MotivationFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamFactory;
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
 * A batch data process class for identifying non-referenced motivations
 * which can be deleted from the system.
 */
public class CitizenWorkspacePurgeNonReferencedMotivationsProcess extends
  norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeNonReferencedMotivationsProcess {

  /**
   * One helper per process object; it supplies the chunk parameters used in process and builds the
   * report text in sendBatchReport.
   */
  private final CitizenWorkspacePurgeHelper helper = new CitizenWorkspacePurgeHelper();

  @Override
  public void process(final CitizenPortalPurgeDataProcessKey key)
      throws AppException, InformationalException {

    final BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    // generate list of motivations ready for processing
    final BatchProcessingIDList batchProcessingIDList = generateProcessingListForDataProcess();

    // Chunk settings come from the helper, and the old-data purge takes its settings from the same
    // helper class.
    final ChunkMainParameters chunkMainParameters = helper.getChunkParameters();

    // Creates a wrapper object for this BatchMain object.
    final CitizenWorkspacePurgeNonReferencedMotivationsProcessWrapper citizenWorkspacePurgeNonReferencedMotivationsProcessWrapper = new CitizenWorkspacePurgeNonReferencedMotivationsProcessWrapper(
        this);

    // Creates stream object and wrapper object for the BatchStream class.
    final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream citizenWorkspacePurgeNonReferencedMotivationsProcessStream = CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamFactory
      .newInstance();
    // The stream is wrapped so it can be handed to the batch helper as a BatchStream; the wrapper
    // forwards each call and casts the record parameters.
    final CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper citizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper = new CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper(
      citizenWorkspacePurgeNonReferencedMotivationsProcessStream);

    // Run the process extending the ChunkMain.
    batchStreamHelper.setStartTime();

    // An empty instance ID is replaced with the offline-data purge name. The key is changed in
    // place, so the caller's key also carries the default afterwards. The stream's own process
    // method applies the same default.
    if (key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }

    // The ID list built above is what gets run; the key is passed as the process parameters, and
    // the stream wrapper casts the record parameters it receives to this same key type.
    batchStreamHelper.runChunkMain(key.instanceID, key,
      citizenWorkspacePurgeNonReferencedMotivationsProcessWrapper,
      batchProcessingIDList, chunkMainParameters,
      citizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper);

  }

  /**
   * Generates a list of motivation IDs for motivations records which are not
   * referenced.
   *
   * @return BatchProcessingIDList of motivation IDs
   * @throws AppException
   * @throws InformationalException
   */
  BatchProcessingIDList generateProcessingListForDataProcess()
      throws AppException, InformationalException {

    // Starts empty and is returned as is if the search finds nothing.
    final BatchProcessingIDList idList = new BatchProcessingIDList();

    // Reads motivation interface to query motivations that are not
    // referenced
    final norvora.citizenworkspace.entity.intf.Motivation motivationObj = MotivationFactory
      .newInstance();
    // The operation is built over idList, so the list returned below holds whatever the operation
    // collected during the search; the entity call itself returns nothing.
    final MotivationReadMultiOperation motivationReadMultiOperation = new MotivationReadMultiOperation(
      idList);

    motivationObj.searchNonReferencedMotivations(
      motivationReadMultiOperation);
    return idList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BatchProcessingResult doExtraProcessing(
    final BatchProcessStreamKey batchProcessStreamKey,
    final Blob batchProcessParameters) throws AppException,
      InformationalException {
    // No extra processing is done; null is returned for every stream key.
    return null;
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

    // The helper formats the report from the process details and both chunk lists, with
    // ERR_CHUNKS_SKIPPED as the message this purge passes in.
    final String message = helper.prepareBatchReport(batchProcessDtls,
      processedBatchProcessChunkDtlsList,
      unprocessedBatchProcessChunkDtlsList,
      CITIZENWORKSPACE.ERR_CHUNKS_SKIPPED);

    // The report is only written to the top-level log at info level; instanceID is not used.
    Trace.kTopLevelLogger.info(message);
  }

}
