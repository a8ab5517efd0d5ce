/*
 * Deletes one motivation per batch record, along with its script execution state and, when nothing
 * else references it, its related datastore entity, then counts it toward the current chunk.
 * processRecord does the deletions; getChunkResult reports the counts and resets them; process
 * runs this object as a stream through the batch helper. The counters live in a static object
 * shared by every instance of this class in the JVM, so processRecord increments the same values
 * that getChunkResult resets.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.citizenworkspace.facade.struct.CitizenWorkspacePurgeChunkResult;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.codetable.BATCHPROCESSNAME;
import norvora.core.impl.BatchStreamHelper;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * Batch stream class which executes the process of deleting the
 * non-referenced motivations
 */

public class CitizenWorkspacePurgeNonReferencedMotivationsProcessStream
  extends norvora.citizenworkspace.facade.base.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream {

  // ___________________________________________________________________________
  // class variables

  // information on a chunk.
  protected static final CitizenWorkspacePurgeChunkResult chunkResult = new CitizenWorkspacePurgeChunkResult();

  // ___________________________________________________________________________
  // Field Members

  @Inject
  private MotivationDAO motivationDAO;

  /**
   * This field and motivationDAO are filled by the constructor's injectMembers call; no other code
   * in this class assigns them.
   */
  @Inject
  private CitizenWorkspacePurgeDataHelper citizenWorkspacePurgeDataHelper;

  // ___________________________________________________________________________
  // Constructor
  public CitizenWorkspacePurgeNonReferencedMotivationsProcessStream() {
    // Populates the @Inject fields from the shared Guice injector; without it both fields stay
    // null and processRecord fails on its first use of them.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  // ___________________________________________________________________________
  // interface methods

  /**
   * {@inheritDoc}
   */
  @Override
  public String getChunkResult(final int skippedCasesCount)
      throws AppException, InformationalException {

    // Adds the framework's skipped count to the static counters, formats them as skipped, tab,
    // processed, then zeroes both. For example, a stored processCount of 7, a stored skippedCount
    // of 0 and a skippedCasesCount of 2 give "2\t7".
    final StringBuffer result = new StringBuffer();
    chunkResult.skippedCount += skippedCasesCount;

    result.append(chunkResult.skippedCount);
    result.append('\t');
    result.append(chunkResult.processCount);

    // reset the chunk result info.
    chunkResult.processCount = 0;
    // Zeroing here makes each result cover only the records since the previous call; because the
    // counters are static, they are zeroed for every instance.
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
    final CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper citizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper = new CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper(
      this);

    // Same default as the main process: an empty instance ID becomes the offline-data purge name,
    // changed in place on the key.
    if (key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }

    // The stream is wrapped so the helper can call processRecord, processSkippedCases and
    // getChunkResult through the BatchStream interface.
    batchStreamHelper.runStream(key,
      citizenWorkspacePurgeNonReferencedMotivationsProcessStreamWrapper);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BatchProcessingSkippedRecord processRecord(
    final BatchProcessingID batchProcessingID,
    final CitizenPortalPurgeDataProcessKey citizenPortalPurgeDataProcessKey)
      throws AppException, InformationalException {

    // get motivation ID
    final long motivationID = batchProcessingID.recordID;

    // motivation instance
    final norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO
      .get(motivationID);

    // The related datastore entity and the script execution ID are both read before the motivation
    // is deleted, so they are still in hand for the cleanup that follows.
    final Entity rootEntity = motivation.getRelatedDataStore();

    // remove ieg execution detail
    this.citizenWorkspacePurgeDataHelper
      .removeIEGExecutionState(motivation.getScriptExecutionID());

    // remove motivation
    motivation.delete();

    // now attempt to remove any related datastore entity
    if (rootEntity != null) {

      // check if datastore entity is not referenced.
      if (this.citizenWorkspacePurgeDataHelper
        .isDatastoreEntityNotReferenced(rootEntity.getUniqueID())) {
        // remove datastore instance
        rootEntity.delete();
      }
    }

    // Reached only when every deletion above finished without an exception, so a failed record is
    // not counted as processed.
    chunkResult.processCount++;

    // This method never reports a skipped record; each record that completes returns null.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void processSkippedCases(
    final BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {
    // do nothing
  }

}
