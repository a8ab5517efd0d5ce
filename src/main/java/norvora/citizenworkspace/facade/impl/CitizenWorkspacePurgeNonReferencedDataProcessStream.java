package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizen.lifeeventbroker.internal.fact.LifeEventFactory;
import norvora.citizen.lifeeventbroker.internal.struct.LifeEventKey;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtlsList;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.citizenworkspace.facade.struct.CitizenWorkspacePurgeChunkResult;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.codetable.BATCHPROCESSNAME;
import norvora.core.impl.BatchStreamHelper;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.util.impl.DatastoreHelper;

/**
 * This stream deletes each script info record. It also deletes its datastore root entity when
 * nothing else references it.
 */
public class CitizenWorkspacePurgeNonReferencedDataProcessStream extends
    norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeNonReferencedDataProcessStream {

  // Results of the current chunk, shared by all stream instances.
  protected final static CitizenWorkspacePurgeChunkResult chunkResult =
      new CitizenWorkspacePurgeChunkResult();

  /**
   * These fields are filled by the explicit member injection in the constructor, not by
   * constructor injection.
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private LifeEventDAO lifeEventDAO;

  public CitizenWorkspacePurgeNonReferencedDataProcessStream() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String getChunkResult(int skippedCasesCount) throws AppException,
      InformationalException {

    // buffer used to hold chunk result string.
    StringBuffer result = new StringBuffer();

    // increment total skipped cases count
    chunkResult.skippedCount += skippedCasesCount;

    // append skipped count and processed count as string to the buffer.
    result.append(chunkResult.skippedCount);
    // The tab separator and the "skipped, then processed" order must match
    // decodeProcessChunkResult in the helper.
    result.append('\t');
    result.append(chunkResult.processCount);

    // re-initialise the counters.
    chunkResult.processCount = 0;
    // The counters are static and shared across every instance of this stream in the JVM. They are
    // reset after each chunk result is reported.
    chunkResult.skippedCount = 0;

    // return chunk result string.
    return result.toString();
  }

  @Override
  public void process(BatchProcessStreamKey key) throws AppException,
      InformationalException {
    // Streaming helper
    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    // Stream wrapper exposing this stream as a BatchStream
    CitizenWorkspacePurgeNonReferencedDataProcessStreamWrapper cwPurgeDataProcessStreamWrapper =
        new CitizenWorkspacePurgeNonReferencedDataProcessStreamWrapper(this);

    // The same default instanceID as the main process, so the stream attaches to the same batch
    // run.
    if (key.instanceID.length() == 0) {

      // The default instanceID only gets set if there is no value in the
      // key
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;

    }

    // Run the stream
    batchStreamHelper.runStream(key, cwPurgeDataProcessStreamWrapper);
  }

  @Override
  public void processSkippedCases(
      BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {
    // Nothing to do for skipped cases.
  }

  @Override
  public BatchProcessingSkippedRecord processRecord(
      BatchProcessingID batchProcessingID, CitizenPortalPurgeDataProcessKey cwPurgeDataProcessKey)
      throws AppException, InformationalException {

    IEGScriptExecutionFactory scriptExecutionFactory =
        IEGScriptExecutionFactory.getInstance();

    // read CitizenScriptInfo for processing current recordId
    CitizenScriptInfo citizenScriptInfo =
        citizenScriptInfoDAO.get(batchProcessingID.recordID);

    // The datastore details are captured before the record is removed, because the later cleanup
    // needs them.
    long datastoreId = citizenScriptInfo.getDatastoreID();
    String schemaName = citizenScriptInfo.getDatastoreSchema();
    // find if datastore is used by other CitizenScriptInfo instance
    CitizenScriptDatastoreKey citizenScriptDatastoreKey =
        new CitizenScriptDatastoreKey();
    citizenScriptDatastoreKey.datastoreID = datastoreId;
    // The reference search runs before removal. A size of 1 therefore means this record was the
    // only user of the datastore.
    CitizenScriptInfoDtlsList citizenScriptInfoList =
        CitizenScriptInfoFactory.newInstance()
            .searchByDatastore(citizenScriptDatastoreKey);

    // Remove the ScriptExecution object from the map.
    scriptExecutionFactory.removeScriptExecutionObject(citizenScriptInfo
        .getID());

    // Life event records are located through the datastore entity, so they are removed while that
    // entity still exists.
    if (citizenScriptInfo.getScriptType().equals(
        OnlineScriptTypeEntry.LIFE_EVENT)) {
      removeRelatedLifeEvents(citizenScriptInfo);
    }

    citizenScriptInfo.remove();

    // read IntakeApp to determine whether the datastore is referenced elsewhere.
    IntakeApplication intakeApplication =
        intakeApplicationDAO.readByRootEntityID(datastoreId);

    // The root entity is deleted only when no intake application uses it and no other script info
    // shares the datastore.
    if (null == intakeApplication && 1 == citizenScriptInfoList.dtls.size()) {
      Datastore datastore = DatastoreHelper.openDatastore(schemaName);
      Entity rootEntity = datastore.readEntity(datastoreId);
      // An entity that is already gone is tolerated.
      if (rootEntity != null) {
        rootEntity.delete();
      }
    }
    // increment chunk result process count
    chunkResult.processCount++;
    // Returning null means the record is never reported as skipped.
    return null;
  }

  private void removeRelatedLifeEvents(CitizenScriptInfo citizenScriptInfo)
      throws AppException, InformationalException {
    // read the datastore finding the lifeEvent id
    Datastore datastore =
        DatastoreHelper.openDatastore(citizenScriptInfo.getDatastoreSchema());
    Entity entity = datastore.readEntity(citizenScriptInfo.getDatastoreID());
    LifeEvent lifeEvent = lifeEventDAO.readLifeEventByWorkingData(entity);
    // If no life event is linked to the working data, there is nothing to remove.
    if (null == lifeEvent) {

      return;
    }
    // ...and delete relevant records using the LifeEventFactory
    norvora.citizen.lifeeventbroker.internal.intf.LifeEvent lifeEventEntity =
        LifeEventFactory.newInstance();
    LifeEventKey key = new LifeEventKey();
    key.lifeEventID = (Long) lifeEvent.getID();
    lifeEventEntity.remove(key);
  }
}
