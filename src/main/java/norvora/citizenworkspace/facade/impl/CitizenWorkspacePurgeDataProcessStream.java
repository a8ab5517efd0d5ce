/*
 * Runs the stream side of the purge job, handling one generated external user per record.
 * processRecord turns the record ID into a user name and removes that user's citizen script infos,
 * purgeable motivations and, last, the external user itself, deleting datastore root entities that
 * are no longer referenced. A static chunkResult, shared by all instances in the JVM, counts the
 * processed records. getChunkResult reports that count together with the skipped count and then
 * resets both. process defaults an empty instance ID and hands a wrapper around this object to
 * BatchStreamHelper.runStream.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.entity.fact.MotivationFactory;
import norvora.citizenworkspace.entity.struct.SearchPurgeableMotivationByUserNameKey;
import norvora.citizenworkspace.entity.struct.SearchPurgeableMotivationByUserNameResult;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.citizenworkspace.facade.struct.CitizenWorkspacePurgeChunkResult;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.codetable.BATCHPROCESSNAME;
import norvora.core.impl.BatchStreamHelper;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stream of the batch process that purges transient citizen workspace data.
 */
public class CitizenWorkspacePurgeDataProcessStream
extends norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeDataProcessStream {
  
  /**
   * CitizenWorkspace purge chunk result
   */
  protected final static CitizenWorkspacePurgeChunkResult
    chunkResult = new CitizenWorkspacePurgeChunkResult();
  
  /**
   * CitizenScriptInfo Data access object
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;
  
  /**
   * IntakeApplication Data access object
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;
  
  /**
   * Motivation Data access object
   */
  @Inject
  private MotivationDAO motivationDAO;

  @Inject
  private CitizenWorkspacePurgeDataHelper citizenWorkspacePurgeDataHelper;

  /**
   * Constructor for the class.
   */
  public CitizenWorkspacePurgeDataProcessStream() {
    // The stream is created with new, so the injector fills the @Inject DAOs and the purge data
    // helper here; without this call those fields would be null in processRecord.
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String getChunkResult(int skippedCasesCount)
    throws AppException, InformationalException {

    StringBuffer result = new StringBuffer();

    // The result has the form skipped, tab, processed. Example: skippedCount 0 and processCount 5
    // with skippedCasesCount 2 give "2\t5".
    chunkResult.skippedCount += skippedCasesCount;

    result.append(chunkResult.skippedCount);
    result.append('\t');
    result.append(chunkResult.processCount);
    
    // Both counters are reset after reporting, so each chunk reports only its own counts. Because
    // chunkResult is static, every stream instance in the same JVM shares these counters.
    chunkResult.processCount = 0;
    chunkResult.skippedCount = 0;

    return result.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void process(BatchProcessStreamKey key)
    throws AppException, InformationalException {

    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    final CitizenWorkspacePurgeDataProcessStreamWrapper
      cwPurgeDataProcessStreamWrapper =
        new CitizenWorkspacePurgeDataProcessStreamWrapper(this);

    // An empty instance ID falls back to the purge process name, matching the default used on the
    // main side.
    if(key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }
    
    batchStreamHelper.runStream(key, cwPurgeDataProcessStreamWrapper);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void processSkippedCases(BatchProcessingSkippedRecordList
    batchProcessingSkippedRecordList)
    throws AppException, InformationalException {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BatchProcessingSkippedRecord processRecord(
    BatchProcessingID batchProcessingID,
    CitizenPortalPurgeDataProcessKey citizenPortalPurgeDataProcessKey)
    throws AppException, InformationalException {

    // The record ID of a generated external user is also that user's name in decimal form; for
    // example, ID 1042 becomes the user name "1042".
    final String generatedUserName =
      new Long(batchProcessingID.recordID).toString();

    removeCitizenScriptInfo(generatedUserName);

    removeMotivation(generatedUserName);

    // The external user is removed last, after its script infos and motivations have been found by
    // its user name and removed.
    removeExternalUser(generatedUserName);

    chunkResult.processCount++;

    // Returning null reports the record as processed, never as skipped.
    return null;
  }

  private void removeExternalUser(String userName)
    throws AppException, InformationalException {
    ExternalUserKey key = new ExternalUserKey();
    key.userName = userName;
    ExternalUserFactory.newInstance().remove(key);
  }
  

  private void removeCitizenScriptInfo(String userName)
    throws AppException, InformationalException {
    // The map collects each distinct datastore ID with its schema name, so a datastore shared by
    // several script infos is checked and deleted at most once, after every script info has gone.
    Map<Long, String> dataStoreMap = new HashMap<Long, String>();

    for(CitizenScriptInfo citizenScriptInfo:citizenScriptInfoDAO.
      searchByUserName(userName)) {

      dataStoreMap.put(citizenScriptInfo.getDatastoreID(), citizenScriptInfo.getDatastoreSchema());
      
      // The IEG execution state for a script info is removed before the script info itself.
      citizenWorkspacePurgeDataHelper.removeIEGExecutionState(
        citizenScriptInfo.getID());
      
      /* Delete Citizen Script info */
      citizenScriptInfo.remove();
    }
    
    // The reference check runs only after all of this user's script infos have been removed. The
    // stored schema name picks which datastore to open.
    for(Long dataStoreID : dataStoreMap.keySet()) {
      /* Orphaned DataStoreRootEntity will be removed from Datastore */
      if (citizenWorkspacePurgeDataHelper.isDatastoreEntityNotReferenced(dataStoreID)) {
        Datastore datastore = DatastoreHelper.openDatastore(dataStoreMap.get(dataStoreID));
        Entity rootEntity = datastore.readEntity(dataStoreID);
        // A root entity that can no longer be read is skipped without error.
        if(rootEntity != null) {
          rootEntity.delete();
        }
      }
    }
  }

  private void removeMotivation(String userName)
    throws AppException, InformationalException {
    
    norvora.citizenworkspace.entity.intf.Motivation motivationEnitiy =
      MotivationFactory.newInstance();
    
    SearchPurgeableMotivationByUserNameKey key =
      new SearchPurgeableMotivationByUserNameKey();
    key.username = userName;
    
    // Only motivations that searchPurgeableMotivationByUserName returns for this user are deleted;
    // each is loaded through the DAO by its ID.
    for(SearchPurgeableMotivationByUserNameResult result:
      motivationEnitiy.searchPurgeableMotivationByUserName(key).dtls) {
      Motivation motivation = motivationDAO.get(result.motivationid);

      // The related datastore entity is captured before the motivation is deleted, and the
      // reference check on it runs after the delete. A motivation with no related entity is simply
      // deleted.
      Entity rootEntity = motivation.getRelatedDataStore();
      
      citizenWorkspacePurgeDataHelper.removeIEGExecutionState(
        motivation.getScriptExecutionID());
      
      /* Remove Orphaned Motivation */
      motivation.delete();
      
      /* If no more references, remove Data Store entity */
      if(rootEntity != null && citizenWorkspacePurgeDataHelper.isDatastoreEntityNotReferenced(
        rootEntity.getUniqueID())) {
        rootEntity.delete();
      }
    }
  }

}
