/*
 * Runs the main side of the purge batch job. It collects the IDs of generated external users and
 * passes them to BatchStreamHelper.runChunkMain, together with chunk parameters, a BatchMain
 * wrapper around this object and a BatchStream wrapper around a new stream instance.
 * doExtraProcessing clears all page player state. It then removes CSS-type triage results that no
 * life event refers to, and deletes each one's datastore root entity when no citizen script info
 * or intake application points at it. sendBatchReport logs a summary built by the shared helper.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizen.lifeeventbroker.internal.fact.LifeEventFactory;
import norvora.citizen.lifeeventbroker.internal.intf.LifeEvent;
import norvora.citizen.lifeeventbroker.internal.struct.ReadByWorkingData;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.fact.PagePlayerStateFactory;
import norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtlsList;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeDataProcessStreamFactory;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.codetable.BATCHPROCESSNAME;
import norvora.codetable.impl.EXTERNALUSERTYPEEntry;
import norvora.codetable.impl.TRIAGETYPEEntry;
import norvora.core.impl.BatchStreamHelper;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.intf.ExternalUser;
import norvora.core.sl.entity.struct.ExternalUserSearchCriteria;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingIDList;
import norvora.core.struct.BatchProcessingResult;
import norvora.core.struct.ChunkMainParameters;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreRuntimeException;
import norvora.datastore.impl.Entity;
import norvora.triage.impl.TriageResult;
import norvora.triage.impl.TriageResultDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Trace;
import norvora.util.type.Blob;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.util.impl.DatastoreHelper;

/**
 * Batch process that purges transient citizen workspace data.
 */
public class CitizenWorkspacePurgeDataProcess
extends norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeDataProcess {
  
  /**
   * The helper class
   */
  private final CitizenWorkspacePurgeHelper
    helper = new CitizenWorkspacePurgeHelper();
  
  /**
   * Injected triage result dao
   */
  @Inject
  private TriageResultDAO triageResultDAO;
  
  /**
   * Injected IntakeApplication dao
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;
  
  @Inject
  private LifeEventDAO lifeEventDAO;
  
  /**
   * Constructor for the class.
   */
  public CitizenWorkspacePurgeDataProcess() {
    // The object is created with new rather than by the injector, so the @Inject DAO fields are
    // filled here; without this call triageResultDAO and intakeApplicationDAO would be null in
    // doExtraProcessing.
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void process(CitizenPortalPurgeDataProcessKey key)
    throws AppException, InformationalException {

    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    // The full ID list of generated external users is built up front and handed to runChunkMain,
    // which splits the work according to the chunk parameters read next.
    BatchProcessingIDList batchProcessingIDList = generateProcessingListForDataProcess();

    ChunkMainParameters chunkMainParameters = helper.getChunkParameters();

    // Wrapping this object lets runChunkMain call back into doExtraProcessing and sendBatchReport
    // through the BatchMain interface.
    CitizenWorkspacePurgeDataProcessWrapper cwPurgeDataProcessWrapper =
      new CitizenWorkspacePurgeDataProcessWrapper(this);

    // The stream is obtained from its factory and wrapped so that the same BatchStream adapter the
    // stream side uses is also available to runChunkMain here.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream cwPurgeDataProcessStream =
      CitizenWorkspacePurgeDataProcessStreamFactory.newInstance();

    CitizenWorkspacePurgeDataProcessStreamWrapper citizenWorkspacePurgeDataProcessStreamWrapper =
      new CitizenWorkspacePurgeDataProcessStreamWrapper(cwPurgeDataProcessStream);
    // The start time is recorded on this helper instance before runChunkMain runs, so it must stay
    // ahead of that call.
    batchStreamHelper.setStartTime();

    // An empty instance ID falls back to the purge process name. The key object itself is changed,
    // so the defaulted value is what runChunkMain receives both as the instance ID and inside the
    // key.
    if(key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }
    
    batchStreamHelper.runChunkMain(
      key.instanceID, key, cwPurgeDataProcessWrapper,
      batchProcessingIDList, chunkMainParameters,
      citizenWorkspacePurgeDataProcessStreamWrapper);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void sendBatchReport(String instanceID,
    BatchProcessDtls batchProcessDtls,
    BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
    throws AppException, InformationalException {

    // The summary is built from the processed and unprocessed chunk lists, with ERR_CHUNKS_SKIPPED
    // supplied as the message for skipped chunks.
    final String message = helper.prepareBatchReport(batchProcessDtls,
      processedBatchProcessChunkDtlsList,
      unprocessedBatchProcessChunkDtlsList,
      CITIZENWORKSPACE.ERR_CHUNKS_SKIPPED);

    // The batch job summary message is written to the log.
    Trace.kTopLevelLogger.info(message);
  };

  /**
   * {@inheritDoc}
   */
  @Override
  public BatchProcessingResult
    doExtraProcessing(BatchProcessStreamKey batchProcessStreamKey,
                      Blob batchProcessArgs)
      throws AppException, InformationalException {

    GuiceWrapper.getInjector().getProvider(TriageResultDAO.class);

    // Page player state is removed for all records before any triage cleanup.
    try {
      PagePlayerStateFactory.newInstance().removeAll();
    } catch (RecordNotFoundException e) {
      // When removeAll reports no records, the method returns here and the triage loop below does
      // not run for this call.
      return null;
    }

    //fetch all triage results of type css and check associated datastore
    //if the datastore entity has no citizenscript info/intake appl associated, delete it

    for(TriageResult triageResult : triageResultDAO.searchByType(TRIAGETYPEEntry.CSS)) {

      // A triage result whose datastore root entity ID is stored as a life event's working data is
      // left untouched, together with its datastore entity.
      if(isTriageResultReferencedByLifeEvent(triageResult)) {
        continue;
      }

      // The triage result is removed before its datastore is inspected. Its root entity ID is
      // still read from the in-memory object on the next lines.
      triageResult.remove();

      // CSS triage data lives in the "Triage" datastore, which is opened again for each result.
      Datastore datastore = DatastoreHelper.openDatastore("Triage");
      Entity rootEntity = datastore.readEntity(triageResult.getDatastoreRootEntityID());

      // The entity is deleted only if it still exists and the helper returns true, meaning that no
      // citizen script info and no intake application refer to it. Otherwise the triage result
      // stays removed and the entity is kept.
      if(rootEntity == null || !isDataStoreNotReferencedByCitizenScriptInfosOrIntakes(rootEntity)) {
        continue;
      }
      // A datastore failure on delete is logged as a warning and the loop carries on with the next
      // triage result instead of aborting the batch.
      try {
        rootEntity.delete();
      } catch (DatastoreRuntimeException appEx) {
        Trace.kTopLevelLogger.warn(appEx.getLocalizedMessage());
      }
    }

    return null;
  }
  /**
   * Answers true only when the root entity is free of both kinds of reference: no citizen script
   * info searched by its unique ID and no intake application read by that same ID.
   */
  private boolean isDataStoreNotReferencedByCitizenScriptInfosOrIntakes(Entity rootEntity) throws AppException, InformationalException {

    CitizenScriptDatastoreKey citizenScriptDatastoreKey = new CitizenScriptDatastoreKey();
    citizenScriptDatastoreKey.datastoreID = rootEntity.getUniqueID();
    CitizenScriptInfoDtlsList dtlsList =
        CitizenScriptInfoFactory.newInstance().searchByDatastore(citizenScriptDatastoreKey);

    IntakeApplication application = intakeApplicationDAO.readByRootEntityID(rootEntity.getUniqueID());

    // Example: with no intake application and two script infos, this yields false and the entity
    // is kept; only null together with an empty list yields true.
    return null == application && 0 == dtlsList.dtls.size();
  }

  /**
   * Answers true when some life event stores this triage result's datastore root entity ID as its
   * working data.
   */
  private boolean isTriageResultReferencedByLifeEvent(TriageResult triageResult) throws AppException, InformationalException {
    LifeEvent  lifeEvent = LifeEventFactory.newInstance();
    NotFoundIndicator notFound = new NotFoundIndicator();

    ReadByWorkingData dataStoreIDKey = new ReadByWorkingData();
    dataStoreIDKey.workingData = triageResult.getDatastoreRootEntityID();
    // readByWorkingData reports a missing row through the NotFoundIndicator rather than an
    // exception, so the indicator must be checked afterwards.
    lifeEvent.readByWorkingData(notFound, dataStoreIDKey);
    return !notFound.isNotFound();
  }

  /**
   * Returns the list of generated external users.
   * 
   * @return the IDs of the generated external users
   * 
   * @throws AppException
   * @throws InformationalException
   */
  BatchProcessingIDList generateProcessingListForDataProcess()
    throws AppException, InformationalException {

    // idList reaches the search only through rmop, so any IDs it holds on return were added by
    // that read-multi operation during searchByAllCriteria.
    BatchProcessingIDList
      idList = new BatchProcessingIDList();

    ExternalUser
      externalUserObj = ExternalUserFactory.newInstance();

    ExternalUserReadMultiOperation rmop = new ExternalUserReadMultiOperation(idList);

    ExternalUserSearchCriteria externalUserSearchCriteria = new ExternalUserSearchCriteria();
    // Only external users of the GENERATED type are selected; their IDs become the records that
    // the stream later purges.
    externalUserSearchCriteria.type = EXTERNALUSERTYPEEntry.GENERATED.getCode();

    externalUserObj.searchByAllCriteria(externalUserSearchCriteria, 
      rmop);
    return idList;
  }
}
