/*
 * Resubmits failed life events as a batch stream. process fills in a default instance ID when none
 * is given, then hands BatchStreamHelper a wrapper around this object, and the wrapper forwards
 * each record and chunk callback back here. processRecord loads one life event, submits its
 * unsubmitted scripts, attaches the user's remote systems and submits the event. A static
 * chunkResult, shared by every instance of the class, counts processed records until
 * getChunkResult reports the counts and resets them.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventContext;
import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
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
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.Set;

/** An implementation of the CitizenWorkspaceResubmitFailedLifeEventProcessStream facade. */
public class CitizenWorkspaceResubmitFailedLifeEventProcessStream
  extends norvora.citizenworkspace.facade.base.CitizenWorkspaceResubmitFailedLifeEventProcessStream {

  /**
   * Life Event data access object.
   */
  @Inject
  private LifeEventDAO lifeEventDAO;


  /**
   * Data access object for citizen script info.
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;
  
  /**
   * Finds the remote systems for a life event context and user, and adds them to a life event;
   * both are used at the end of processRecord.
   */
  @Inject
  private CitizenLifeEventsHelper citizenLifeEventsHelper;

  /**
   * The count of records processed and skipped in the chunk - reset to 0 each
   * chunk
   */
  protected final static CitizenWorkspacePurgeChunkResult chunkResult =
    new CitizenWorkspacePurgeChunkResult();

  public CitizenWorkspaceResubmitFailedLifeEventProcessStream() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * @see norvora.core.impl.BatchStream#getChunkResult(int)
   */
  @Override
  public String getChunkResult(int skippedCasesCount)
    throws AppException, InformationalException {

    final StringBuffer result = new StringBuffer();

    // The skipped count passed in is added to any skipped count already held, and the string is
    // built as skipped, tab, processed; for example 2 skipped and 5 processed gives "2\t5".
    chunkResult.skippedCount += skippedCasesCount;

    result.append(chunkResult.skippedCount);
    result.append('\t');
    result.append(chunkResult.processCount);

    // Reset the counts
    chunkResult.processCount = 0;
    chunkResult.skippedCount = 0;

    return result.toString();
  }

  /**
   * Runs the batch stream, defaulting the instance ID when none is given.
   */
  @Override
  public void process(final BatchProcessStreamKey key)
    throws AppException, InformationalException {

    final BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    final CitizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper citizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper =
      new CitizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper(this);

    // A blank instance ID is replaced with BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA before the
    // stream runs; a null instanceID would throw a NullPointerException here.
    if (key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }

    // runStream drives the stream through the wrapper, which calls processRecord for each record
    // ID and getChunkResult after each chunk.
    batchStreamHelper.runStream(key,
      citizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper);
  }

  /**
   * Submits any unsubmitted scripts of the life event, adds the user's remote
   * systems to it and resubmits the life event.
   *
   * @see norvora.core.impl.BatchStream#processRecord(norvora.core.struct.BatchProcessingID,
   * Object)
   */
  @Override
  public BatchProcessingSkippedRecord
    processRecord(final BatchProcessingID batchProcessingID,
      final CitizenPortalPurgeDataProcessKey citizenPortalPurgeDataProcessKey)
      throws AppException, InformationalException {

    // The batch record ID is used directly as the life event ID; the
    // citizenPortalPurgeDataProcessKey parameter is not read.
    long lifeEventID = batchProcessingID.recordID;
    LifeEvent lifeEvent = lifeEventDAO.get(lifeEventID);
    // The unique ID of the event's working data is the datastore ID, and it is the key used to
    // find the citizen scripts tied to this life event.
    long datastoreID =
      lifeEvent.getWorkingLifeEventData().getUniqueID();
    CitizenScriptDatastoreKey citizenScriptDatastoreKey = new CitizenScriptDatastoreKey();
    citizenScriptDatastoreKey.datastoreID = datastoreID;
    // Stays empty when no scripts match the datastore, and in that case the empty username is
    // passed to the remote-system lookup.
    String username = "";
    CitizenScriptInfoDtlsList dtlsList =
      CitizenScriptInfoFactory.newInstance().searchByDatastore(citizenScriptDatastoreKey);
    for (CitizenScriptInfoDtls dtls : dtlsList.dtls) {
      // Only scripts whose status differs from the SUBMITTED code are loaded and submitted;
      // scripts that are already submitted are left as they are.
      if (!dtls.status.equals(CitizenScriptStatusEntry.SUBMITTED.getCode()))
      {
        CitizenScriptInfo intakeApplicationScript = (CitizenScriptInfo) citizenScriptInfoDAO
          .get(
            dtls.scriptExecutionID);
  
        intakeApplicationScript.submit();
      }
      // Set on every pass, whatever the script's status, so the username from the last script in
      // the list is the one used below.
      username = dtls.userName;
    }
    
    LifeEventContext lifeEventContext = lifeEvent.getRelatedLifeEventContext();
    
    // Looks up the remote systems that are relevant for this event's context and the user taken
    // from the scripts.
    Set<CitizenLifeEventsHelperImpl.RemoteSystemWrapper> setOfRelevantRemoteSystems =
      citizenLifeEventsHelper.getUsersRemoteSystemsForLifeEventContext(lifeEventContext, username);
    
    citizenLifeEventsHelper.autoAddRemoteSystemsToLifeEvent(lifeEvent, setOfRelevantRemoteSystems);

    
    // The life event is submitted last, after its scripts are submitted and its remote systems are
    // added.
    lifeEvent.submit();

    // The processed count goes up only when every step above succeeds; an exception leaves the
    // record uncounted.
    chunkResult.processCount++;

    // Returning null reports no skipped record for this ID.
    return null;
  }

  /**
   * @see norvora.core.impl.BatchStream#processSkippedCases(norvora.core.struct.BatchProcessingSkippedRecordList)
   */
  @Override
  public void processSkippedCases(
    final BatchProcessingSkippedRecordList skippedRecordList)
    throws AppException, InformationalException {

    // Nothing to do here
  }

}
