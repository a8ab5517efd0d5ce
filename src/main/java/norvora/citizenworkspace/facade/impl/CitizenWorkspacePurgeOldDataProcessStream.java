/*
 * Deletes one citizen script information record per batch record, together with its script
 * execution state. For cancelled records it also deletes the datastore root entity when no other
 * script record or intake application still uses it. process runs this object as a stream through
 * the batch helper; processRecord does the deletions and bumps a counter that getChunkResult
 * reports and resets. The counter object is static, so all instances in the JVM share it.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeOldDataProcessKey;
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

import java.util.List;

/**
 * Batch stream that deletes the citizen portal information records that are
 * ready for deletion.
 *
 */
public class CitizenWorkspacePurgeOldDataProcessStream extends
  norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeOldDataProcessStream {

  // class variables
  // information on a chunk.
  protected static final CitizenWorkspacePurgeChunkResult chunkResult = new CitizenWorkspacePurgeChunkResult();

  // Field Members
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * This field and citizenScriptInfoDAO are set by the constructor's injectMembers call.
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  // Constructor
  public CitizenWorkspacePurgeOldDataProcessStream() {
    // Without this injection both DAO fields stay null and processRecord fails on its first
    // lookup.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getChunkResult(final int skippedCasesCount)
      throws AppException, InformationalException {

    // Adds the skipped count, returns skipped, tab, processed, then zeroes both; for example, a
    // stored processCount of 3, a stored skippedCount of 0 and a skippedCasesCount of 1 give
    // "1\t3".
    final StringBuffer result = new StringBuffer();
    chunkResult.skippedCount += skippedCasesCount;

    result.append(chunkResult.skippedCount);
    result.append('\t');
    result.append(chunkResult.processCount);

    // reset the chunk result info.
    chunkResult.processCount = 0;
    chunkResult.skippedCount = 0;

    return result.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void process(final BatchProcessStreamKey key)
      throws AppException, InformationalException {

    final BatchStreamHelper batchStreamHelper = new BatchStreamHelper();
    final CitizenWorkspacePurgeOldDataProcessStreamWrapper cwPurgeDataProcessStreamWrapper = new CitizenWorkspacePurgeOldDataProcessStreamWrapper(
      this);

    // An empty instance ID defaults to the offline-data purge name, changed in place on the key.
    if (key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }

    batchStreamHelper.runStream(key, cwPurgeDataProcessStreamWrapper);

  }

  /**
   * Skipped records get no handling here, and processRecord never reports one.
   */
  @Override
  public void processSkippedCases(
    final BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {
    // do nothing

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BatchProcessingSkippedRecord processRecord(
    final BatchProcessingID batchProcessingID,
    final CitizenPortalPurgeOldDataProcessKey citizenPortalPurgeDataProcessKey)
      throws AppException, InformationalException {

    // Zero means no datastore cleanup; it stays zero unless the record is cancelled.
    Long datastoreID = 0L;
    String schema = null;

    final IEGScriptExecutionFactory scriptExecutionFactory = IEGScriptExecutionFactory
      .getInstance();

    final CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO
      .get(batchProcessingID.recordID);
    // Only cancelled records carry their datastore ID and schema forward; submitted records leave
    // their datastore untouched.
    if (((CitizenScriptStatusEntry) citizenScriptInfo.getLifecycleState())
      .equals(CitizenScriptStatusEntry.CANCELLED)

    ) {

      // Read before remove below, so both values are still available after the record is deleted.
      datastoreID = citizenScriptInfo.getDatastoreID();
      schema = citizenScriptInfo.getDatastoreSchema();
    }

    // Remove execution state
    scriptExecutionFactory
      .removeScriptExecutionObject(citizenScriptInfo.getID());

    // Delete citizen script info
    citizenScriptInfo.remove();

    // Runs only for cancelled records with a nonzero datastore ID.
    if (0 != datastoreID.longValue()) {

      // These lookups run after the current record is removed, so that record is not one of the
      // references found. For example, if two cancelled scripts share datastore 42, purging the
      // first finds the second and keeps the entity; purging the second finds none and deletes it,
      // provided no intake application has 42 as its root entity.
      final List<CitizenScriptInfo> citizenScriptInfoList = citizenScriptInfoDAO
        .searchByDatastore(datastoreID);
      final IntakeApplication application = intakeApplicationDAO
        .readByRootEntityID(datastoreID);
      if (citizenScriptInfoList.isEmpty() && null == application) {
        // The schema saved from the cancelled record selects the datastore that holds the root
        // entity.
        final Datastore datastore = DatastoreHelper.openDatastore(schema);
        final Entity rootEntity = datastore.readEntity(datastoreID);
        // If the entity cannot be read, nothing is deleted and the record still counts as
        // processed.
        if (rootEntity != null) {
          rootEntity.delete();
        }
      }

    }

    // Counted only after all deletions finished without an exception.
    chunkResult.processCount++;

    // Never reports a skipped record; each record that completes returns null.
    return null;
  }

}
