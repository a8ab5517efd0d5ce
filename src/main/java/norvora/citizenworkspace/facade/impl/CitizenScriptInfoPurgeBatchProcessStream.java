package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizen.lifeeventbroker.internal.fact.LifeEventFactory;
import norvora.citizen.lifeeventbroker.internal.fact.LifeEventRmtLinkFactory;
import norvora.citizen.lifeeventbroker.internal.intf.LifeEventRmtLink;
import norvora.citizen.lifeeventbroker.internal.struct.LifeEventKey;
import norvora.citizen.lifeeventbroker.internal.struct.LifeEventRmtLinkDtls;
import norvora.citizen.lifeeventbroker.internal.struct.LifeEventRmtLinkKey;
import norvora.citizen.lifeeventbroker.internal.struct.ReadByWorkingData;
import norvora.citizen.lifeeventbroker.internal.struct.ReadBylinkedLifeEvent;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtlsList;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoPurgeBatchDetails;
import norvora.citizenworkspace.facade.struct.CitizenScriptInfoPurgeBatchProcessKey;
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
import norvora.triage.impl.TriageResult;
import norvora.triage.impl.TriageResultDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.List;

/**
 * Batch stream that purges CitizenScriptInfo records.
 * 
 * For each record it performs the following operations:
 * 
 * 1. Removes the IEG script execution state of the script.
 * 2. For a Life Event script, removes the related Life Event and its remote link.
 * 3. For a Triage script not referenced by a Life Event, removes the associated
 * triage results.
 * 4. Removes the CitizenScriptInfo record and, if the Datastore entity is no longer
 * referenced by any other record, the associated Datastore entity.
 */
public class CitizenScriptInfoPurgeBatchProcessStream extends
    norvora.citizenworkspace.facade.base.CitizenScriptInfoPurgeBatchProcessStream {

  /** The chunk data object. */
  protected static final CitizenWorkspacePurgeChunkResult chunkResult = new CitizenWorkspacePurgeChunkResult();
  
  /**
   * CitizenScriptInfo DAO object.
   *
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;
  
  /**
   * LifeEvent DAO object.
   */
  @Inject
  private LifeEventDAO lifeEventDAO;
  
  /**
   * Helper class providing methods to check whether datastore entities are referenced.
   * 
   */
  @Inject
  private CitizenWorkspacePurgeDataHelper citizenWorkspacePurgeDataHelper;

  /**
   * Triage Result DAO object.
   * 
   */
  @Inject
  private TriageResultDAO triageResultDAO;

  /**
   * CitizenScriptInfoPurgeBatchHook object.
   * 
   */
  @Inject
  private CitizenScriptInfoPurgeBatchHook citizenScriptInfoPurgeBatchHook;

  
  /**
   * Default constructor.
   */
  public CitizenScriptInfoPurgeBatchProcessStream() {
    // Use the GuiceWrapper to inject the dependent objects.
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String getChunkResult(final int skippedCasesCount)
      throws AppException, InformationalException {

    // The counts live in a static shared by every instance in the JVM, so concurrent streams in
    // one JVM add to the same totals.
    final StringBuffer result = new StringBuffer();

    // The skipped count passed in is added to any already held, then both counts are reported and
    // zeroed, so each call reports only the records since the previous call.
    chunkResult.skippedCount += skippedCasesCount;
    // Compile tokens into a return result
    result.append(chunkResult.skippedCount);
    // The result is the skipped count and the processed count separated by a tab, for example
    // "2\t15" for two skipped and fifteen processed records.
    result.append('\t');
    result.append(chunkResult.processCount);
   
    // Reset all counts
    chunkResult.processCount = 0;
    // Zeroing here keeps the next chunk from reporting records already counted in this one.
    chunkResult.skippedCount = 0;

    return result.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void process(final BatchProcessStreamKey key) throws AppException,
      InformationalException {

    final BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    final CitizenScriptInfoPurgeBatchProcessStreamWrapper cwPurgeBatchProcessStreamWrapper
    = new CitizenScriptInfoPurgeBatchProcessStreamWrapper(this);

    // handle case when instanceID is not provided as parameter
    if (key.instanceID.length() == 0) {
      // An empty instance ID falls back to the citizen old data purge process name, so the stream
      // still binds to a known batch process.
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_CITIZEN_OLD_DATA;
    }

    // The stream is handed over through the wrapper, which casts the generic parameters to the
    // purge key before calling processRecord.
    batchStreamHelper.runStream(key, cwPurgeBatchProcessStreamWrapper);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BatchProcessingSkippedRecord processRecord(
      final BatchProcessingID batchProcessingID,
      final CitizenScriptInfoPurgeBatchProcessKey citizenScriptInfoPurgeBatchProcessKey)
      throws AppException, InformationalException {

    // Read the citizen script info whose ID is stored in batchProcessingID.recordID
    // i) get the instance of IEGScriptExecutionFactory
    final IEGScriptExecutionFactory scriptExecutionFactory = IEGScriptExecutionFactory.getInstance(); 
    // The record ID supplied by the batch framework is the script execution ID, as collected by
    // CitizenScriptInfoReadMultiOperation.
    final CitizenScriptInfo citizenScriptInfo =  citizenScriptInfoDAO.get(batchProcessingID.recordID);
    // ii) get the dataStoreID by using a get method on the citizenScriptInfo object
    final long datastoreID = citizenScriptInfo.getDatastoreID();
    // The datastore ID and schema are captured now because the script info record is removed
    // before the datastore entity is checked and deleted.
    final String schemaName = citizenScriptInfo.getDatastoreSchema();

    // iii) pass above dataStoreID parameter into CitizenScriptDatastoreKey object
    final CitizenScriptDatastoreKey citizenScriptDatastoreKey =
      new CitizenScriptDatastoreKey();
    citizenScriptDatastoreKey.datastoreID = datastoreID;
    // create instance of CitizenScriptInfo entity Object
    final norvora.citizenworkspace.entity.intf.CitizenScriptInfo citizenScriptObj =
      CitizenScriptInfoFactory.newInstance();


    //Before CitizenScriptInfo object is deleted in processRecord, need to read the CitizenScriptInfo record first
    final CitizenScriptInfoKey citizenScriptInfoKey = new CitizenScriptInfoKey();
    // The entity key is the script execution ID, which is the same value as the script info ID.
    citizenScriptInfoKey.scriptExecutionID = (long) citizenScriptInfo.getID();

    final  CitizenScriptInfoDtls citizenScriptInfoDtls = citizenScriptObj.read(citizenScriptInfoKey);

    final CitizenScriptInfoPurgeBatchDetails citizenScriptInfoPurgeBatchDetails= new CitizenScriptInfoPurgeBatchDetails();
    // The details are copied before any removal so the pre and post hooks both see the record as
    // it was before the purge.
    citizenScriptInfoPurgeBatchDetails.assign(citizenScriptInfoDtls);
    
    citizenScriptInfoPurgeBatchHook.preCitizenScriptInfoPurgeBatchRecords(citizenScriptInfoPurgeBatchDetails);

    // iv. call removeScriptExecutionObject method above using above citizenScriptInfo.getID()
    scriptExecutionFactory.removeScriptExecutionObject((long) citizenScriptInfo.getID());
    
    // For a Life Event script, delete the related Life Event objects
    if (citizenScriptInfo
        .getScriptType().equals(OnlineScriptTypeEntry.LIFE_EVENT)) {

      // The life event is looked up through the datastore entity, so this must run while that
      // entity still exists.
      removeRelatedLifeEvents(citizenScriptInfo);
    }
    if (citizenScriptInfo
            .getScriptType().equals(OnlineScriptTypeEntry.TRIAGE)) {

          // remove related triage results if not referenced by a Life Event
          removeTriageScripts(citizenScriptInfo);
      }

    // v. remove the citizen script info record
    citizenScriptInfo.remove();

    // vi. return a list of all CitizenScriptInfo records still referencing the datastore entity

    final CitizenScriptInfoDtlsList dtlsList = CitizenScriptInfoFactory.newInstance()
        .searchByDatastore(citizenScriptDatastoreKey);

    // vii. If returned list size is less than 1 and no other entity references it,
    // delete the associated datastore entity
    if (dtlsList.dtls.size() < 1 &&
        this.citizenWorkspacePurgeDataHelper.
        isDatastoreEntityNotReferencedByOtherEntities(datastoreID)) {
      // The entity is deleted only when no remaining script info record, triage result, motivation
      // or application still refers to it.
      final Datastore datastore =
        DatastoreHelper.openDatastore(schemaName);
      final Entity rootEntity = datastore.readEntity(datastoreID);
      // The entity may already be gone, and then nothing is deleted.
      if (rootEntity != null) {
        rootEntity.delete();
      }
    }

    // The post hook runs only when every earlier step succeeded, since any exception before it
    // ends the record.
    citizenScriptInfoPurgeBatchHook.postCitizenScriptInfoPurgeBatchRecords(citizenScriptInfoPurgeBatchDetails);

    // Each purged record counts once toward the processed total reported by getChunkResult.
    chunkResult.processCount++;

    // No skipped count required
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void processSkippedCases(
      final BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {
  }

  /**
   * Remove the Life Event, and its remote link if any, related to a Life Event script.
   * 
   * @param citizenScriptInfo Citizen Script Info
   * @throws InformationalException Informational Exception
   * @throws AppException Application Exception
   */
  private void removeRelatedLifeEvents(
      final CitizenScriptInfo citizenScriptInfo) throws AppException,
      InformationalException {

    final Datastore datastore = 
        DatastoreHelper.openDatastore(citizenScriptInfo.getDatastoreSchema());
    final Entity entity =
        datastore.readEntity(citizenScriptInfo.getDatastoreID());
    // A script whose working data has no life event needs no further clean-up here.
    final LifeEvent lifeEvent = lifeEventDAO.readLifeEventByWorkingData(entity);

    if (null == lifeEvent) {
      return;
    }

    final norvora.citizen.lifeeventbroker.internal.intf.LifeEvent lifeEventEntity =
      LifeEventFactory.newInstance();
    final LifeEventKey key = new LifeEventKey();
    final ReadBylinkedLifeEvent readBylinkedLifeEvent = new ReadBylinkedLifeEvent();
    final NotFoundIndicator notFoundLifeEventRmtLink = new NotFoundIndicator();

    // Set the life event keys
    readBylinkedLifeEvent.linkedLifeEventID = lifeEvent.getID();

    key.lifeEventID = lifeEvent.getID();

    // Read the LifeEventRmtlink table
    final LifeEventRmtLink lifeEventRmtLink =
        LifeEventRmtLinkFactory.newInstance();
    // The indicator is checked below because the link is optional and a missing row is not an
    // error.
    final LifeEventRmtLinkDtls lifeEventRmtLinkDtls = lifeEventRmtLink.readByLinkedLifeEventID(
        notFoundLifeEventRmtLink, readBylinkedLifeEvent);

    if (!notFoundLifeEventRmtLink.isNotFound()) {
      final LifeEventRmtLinkKey lifeEventRmtLinkKey = new LifeEventRmtLinkKey();

      lifeEventRmtLinkKey.lifeEventRmtLinkID =
          lifeEventRmtLinkDtls.lifeEventRmtLinkID;

      // The remote link goes before the life event it points to.
      lifeEventRmtLink.remove(lifeEventRmtLinkKey);
    }
    lifeEventEntity.remove(key);
  }

  /**
   * Remove the triage results of a Triage script unless a Life Event references them.
   * 
   * @param citizenScriptInfo Citizen Script Info
   * @throws AppException Application Exception
   * @throws InformationalException Informational Exception
   */
  private void removeTriageScripts(
      final CitizenScriptInfo citizenScriptInfo) throws AppException,
      InformationalException {

    // Triage results are kept when a life event uses this datastore entity as its working data.
    if (isTriageResultReferencedByLifeEvent(citizenScriptInfo)) {
      return;
    }

    // Remove all Triage results
    final List<TriageResult> triageResultList =
        triageResultDAO.readByRootEntityID(citizenScriptInfo.getDatastoreID());

    // Every triage result rooted at this datastore entity is removed, however many there are.
    for (TriageResult triageResult : triageResultList) {
      triageResult.remove();
    }

  }

 
  /** 
   * Checks whether a Life Event record has the Citizen Script Info record's
   * DatastoreID as its Working Data.
   * 
   * @param citizenScriptInfo Citizen Script Info
   * @return boolean representing whether the datastore entity is referenced by a Life Event
   * @throws AppException Application Exception
   * @throws InformationalException Informational Exception
   */
  private boolean isTriageResultReferencedByLifeEvent(
      final CitizenScriptInfo citizenScriptInfo) throws AppException,
      InformationalException {
    
    final norvora.citizen.lifeeventbroker.internal.intf.LifeEvent lifeEvent
      = LifeEventFactory.newInstance();
    final NotFoundIndicator notFound = new NotFoundIndicator();
    
    final ReadByWorkingData dataStoreIDKey = new ReadByWorkingData();
    
    dataStoreIDKey.workingData = citizenScriptInfo.getDatastoreID();
    
    lifeEvent.readByWorkingData(notFound, dataStoreIDKey);
    
    // True when at least one life event row has this datastore ID as its working data.
    return !notFound.isNotFound();
  }

 }
