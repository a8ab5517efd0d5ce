/*
 * Does the per-record work of the failed-application resubmit job. For each script execution ID,
 * it loads the script info, finds the user's locale, and submits an intake application for the
 * datastore if none exists yet. It then calls submit on every script for that datastore that is
 * not yet in SUBMITTED status. Counts of processed and skipped records build up in one static
 * result object, which getChunkResult reports as text and then clears. The DAOs and the processor
 * provider are filled in by Guice when the object is constructed.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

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
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.intf.ExternalUser;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.applicationprocessing.impl.OnlineApplicationProcessor;
import norvora.workspaceservices.applicationprocessing.impl.SubmissionInformation;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;

/**
 * This implementation processes each script info to create an application.
 */
public class CitizenWorkspaceResubmitFailedApplicationProcessStream
  extends norvora.citizenworkspace.facade.base.CitizenWorkspaceResubmitFailedApplicationProcessStream {

  /**
   * Static, so every stream instance in the JVM adds to the same counters; the only reset is in
   * getChunkResult.
   */
  protected final static CitizenWorkspacePurgeChunkResult chunkResult =
    new CitizenWorkspacePurgeChunkResult();

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private Provider<OnlineApplicationProcessor> onlineApplicationProcessorProvider;

  public CitizenWorkspaceResubmitFailedApplicationProcessStream() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String getChunkResult(int skippedCasesCount)
    throws AppException, InformationalException {

    // Output is the skipped count, a tab, then the processed count; for example, with 3 records
    // processed and skippedCasesCount 2 on zeroed counters, the result is "2\t3".
    final StringBuffer result = new StringBuffer();

    chunkResult.skippedCount += skippedCasesCount;

    result.append(chunkResult.skippedCount);
    result.append('\t');
    result.append(chunkResult.processCount);

    // Both counters are cleared after they are read, so each call reports only what has built up
    // since the previous call.
    chunkResult.processCount = 0;
    chunkResult.skippedCount = 0;

    return result.toString();
  }

  @Override
  public void process(BatchProcessStreamKey key)
    throws AppException, InformationalException {

    final BatchStreamHelper batchStreamHelper = new BatchStreamHelper();
    final CitizenWorkspaceResubmitFailedApplicationProcessStreamWrapper citizenWorkspaceResubmitFailedApplicationProcessStreamWrapper =
      new CitizenWorkspaceResubmitFailedApplicationProcessStreamWrapper(
        this);

    // As in the main process, an empty instance ID falls back to the CW_PURGE_OFFLINE_DATA batch
    // name before the stream starts.
    if (key.instanceID.length() == 0) {
      key.instanceID = BATCHPROCESSNAME.CW_PURGE_OFFLINE_DATA;
    }

    batchStreamHelper.runStream(key,
      citizenWorkspaceResubmitFailedApplicationProcessStreamWrapper);

  }

  @Override
  public BatchProcessingSkippedRecord processRecord(
    BatchProcessingID batchProcessingID,
    CitizenPortalPurgeDataProcessKey citizenPortalPurgeDataProcessKey)
    throws AppException, InformationalException {

    // The record ID in the batch list is used as the script execution ID, which matches how the
    // main process builds its list from the failed-application search.
    final long scriptExecutionID = batchProcessingID.recordID;

    final CitizenScriptInfo citizenScriptInfo =
      citizenScriptInfoDAO.get(scriptExecutionID);

    final long datastoreID = citizenScriptInfo.getDatastoreID();
    final String schemaName = citizenScriptInfo.getDatastoreSchema();
    final String username = citizenScriptInfo.getUserName();

    final ExternalUser externalUserObj =
      ExternalUserFactory.newInstance();
    final ExternalUserKey externalUserKey = new ExternalUserKey();

    externalUserKey.userName = username;

    // The locale comes from the external user named on the script info; it is needed only if an
    // application must be submitted below.
    final ExternalUserDtls userDtls = externalUserObj.read(externalUserKey);
    final String locale = userDtls.defaultLocale;

    // Looks up an existing intake application by the datastore ID used as its root entity, so a
    // datastore that already has an application does not get a second one.
    final IntakeApplication application =
      intakeApplicationDAO.readByRootEntityID(datastoreID);

    // If the application is not created, try to create it
    if (application == null) {

      // A new processor is taken from the provider for each record that needs a submission, rather
      // than keeping one on the stream.
      final OnlineApplicationProcessor onlineApplicationProcessor =
        onlineApplicationProcessorProvider.get();

      final SubmissionInformation input =
        new SubmissionInformation(datastoreID, schemaName, 0L);

      onlineApplicationProcessor.submitIntakeApplication(input, username,
        locale);
    }

    final CitizenScriptDatastoreKey citizenScriptDatastoreKey =
      new CitizenScriptDatastoreKey();

    citizenScriptDatastoreKey.datastoreID = datastoreID;

    // All script infos on the same datastore are fetched, not just the failed one that started
    // this record, so one record can bring several scripts up to date.
    final CitizenScriptInfoDtlsList dtlsList =
      CitizenScriptInfoFactory.newInstance().searchByDatastore(citizenScriptDatastoreKey);

    // update all the failed script ids related to this datastore
    for (CitizenScriptInfoDtls dtls : dtlsList.dtls) {
      // Scripts already in SUBMITTED status are skipped; each other one is reloaded through the
      // DAO by its own ID and has submit called on it.
      if (!dtls.status.equals(CitizenScriptStatusEntry.SUBMITTED.getCode())) {
        CitizenScriptInfo intakeApplicationScript =
          citizenScriptInfoDAO.get(dtls.scriptExecutionID);
        intakeApplicationScript.submit();
      }
    }

    // Counts one processed record per call, even when the application already existed and no
    // submission was made; null is returned in place of a skipped record.
    chunkResult.processCount += 1;
    return null;
  }

  /**
   * Skipped records are not acted on here; their count still reaches getChunkResult through
   * skippedCasesCount.
   */
  @Override
  public void processSkippedCases(
    BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
    throws AppException, InformationalException {

    // Empty Implementation

  }

}
