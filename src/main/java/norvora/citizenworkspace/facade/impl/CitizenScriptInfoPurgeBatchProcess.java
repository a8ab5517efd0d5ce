/*
 * Drives the batch that selects CitizenScriptInfo records by last-updated date against a purge
 * date, optionally filtered by script status and script type, and hands their IDs to the chunked
 * batch framework. process builds the ID list with generatePurgeIDList. That method first runs
 * parameter validation, which fills the status and type code-table entry fields, and then picks
 * one of four searches based on which fields are set. The list, chunk parameters and wrappers
 * around this object and a new stream go to runChunkMain. sendBatchReport logs the summary.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateAndScriptType;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoStatusAndDateKey;
import norvora.citizenworkspace.facade.fact.CitizenScriptInfoPurgeBatchProcessStreamFactory;
import norvora.citizenworkspace.facade.struct.CitizenScriptInfoPurgeBatchProcessKey;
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
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.Trace;
import norvora.util.type.Blob;

/**
 * This class contains all the functionality to handle the management of deleting
 * CitizenScriptInfo entities older than a certain CW lastUpdatedDate entities.
 */
public class CitizenScriptInfoPurgeBatchProcess
extends norvora.citizenworkspace.facade.base.CitizenScriptInfoPurgeBatchProcess {

  /**
   * Filled by validation from the script status parameter and left unchanged when that parameter
   * is empty or its lookup fails; generatePurgeIDList reads null as no status filter.
   */
  private CitizenScriptStatusEntry citizenScriptStatusEntry = null;

  /**
   * Filled by validation from the script type parameter under the same rules; null means no type
   * filter.
   */
  private OnlineScriptTypeEntry onlineScriptTypeEntry = null;


  /**
   * Constructor for the Purge batch process. Injects itself through Guice for
   * appropriate management of member fields.
   */
  public CitizenScriptInfoPurgeBatchProcess() {
    // Fills the @Inject fields for an object created with new. Field initializers such as helper
    // have already run by then, because Java runs them before the constructor body.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Helper used internally to process old citizen workspace script info
   * data.
   */
  private final CitizenWorkspacePurgeHelper helper =
    new CitizenWorkspacePurgeHelper();

  /**
   * Raw script type text from the key, kept so an error message can quote it when the lookup
   * fails.
   */
  private String citizenScriptType = "";

  /**
   * Raw script status text from the key, kept for the same error messages.
   */
  private String citizenScriptStatus = "";

  @Override
  public BatchProcessingResult doExtraProcessing(
      final BatchProcessStreamKey batchProcessStreamKey, final Blob batchProcessArgs)
      throws AppException, InformationalException {

    // Returns null; no extra processing is done for any stream key.
    return null;
  }

  @Override
  public void process(CitizenScriptInfoPurgeBatchProcessKey citizenScriptInfoPurgeBatchProcessKey) throws AppException,
  InformationalException {
    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    // Validation runs inside this call. On bad parameters it logs the error and yields an empty
    // list, which is still passed to runChunkMain.
    BatchProcessingIDList batchProcessingIDList = generatePurgeIDList(citizenScriptInfoPurgeBatchProcessKey);

    final ChunkMainParameters chunkMainParameters = helper.getChunkParameters();

    final CitizenScriptInfoPurgeBatchProcessWrapper processWrapper = new CitizenScriptInfoPurgeBatchProcessWrapper(this);

    final norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream processStream = CitizenScriptInfoPurgeBatchProcessStreamFactory.newInstance();

    final CitizenScriptInfoPurgeBatchProcessStreamWrapper streamWrapper =
      new CitizenScriptInfoPurgeBatchProcessStreamWrapper(processStream);

    // Recorded after the ID search, so time spent selecting records falls before the recorded
    // start.
    batchStreamHelper.setStartTime();

    // An empty instance ID falls back to the purge batch name. The key is changed in place, so the
    // same key passed below carries the default.
    if (citizenScriptInfoPurgeBatchProcessKey.instanceID.length() == 0) {
      citizenScriptInfoPurgeBatchProcessKey.instanceID =
        BATCHPROCESSNAME.CW_PURGE_CITIZEN_OLD_DATA;
    }

    batchStreamHelper.runChunkMain(citizenScriptInfoPurgeBatchProcessKey.instanceID,
        citizenScriptInfoPurgeBatchProcessKey, processWrapper, batchProcessingIDList, chunkMainParameters,
        streamWrapper);
  }

  /**
   * Helper method to send back the batch report once the batch has been
   * completed and log it to the server log as an INFO message.
   */
  @Override
  public void sendBatchReport(
      final String instanceID, final BatchProcessDtls batchProcessDtls,
      final BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
      final BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
      throws AppException, InformationalException {

    // The helper builds the text from the batch details and both chunk lists, given the
    // skipped-chunks message entry. The result is only logged at INFO and nothing is returned.
    final String message =
      helper.prepareBatchReport(batchProcessDtls,
          processedBatchProcessChunkDtlsList,
          unprocessedBatchProcessChunkDtlsList,
          CITIZENWORKSPACE.ERR_OLD_DATA_CHUNKS_SKIPPED);
    Trace.kTopLevelLogger.info(message);
  }

  /**
   * Helper method that generates the list of all citizen older records for the purge
   * process
   *
   * @param citizenScriptInfoPurgeBatchProcessKey
   * @return BatchProcessingIDList
   * @throws AppException
   * @throws InformationalException
   */
  public BatchProcessingIDList generatePurgeIDList(
      CitizenScriptInfoPurgeBatchProcessKey citizenScriptInfoPurgeBatchProcessKey)
          throws AppException, InformationalException {

    // Starts empty and stays empty when validation fails. Each search adds to it through a
    // read-multi operation built on this same list.
    BatchProcessingIDList idList = new BatchProcessingIDList();

    CitizenScriptInfoDateScriptTypeAndStatusKey citizenScriptAndStatusReadMultiKey = 
        new CitizenScriptInfoDateScriptTypeAndStatusKey();

    // Holds validation's error flag: true means a parameter was bad, and no search runs.
    boolean citizenScriptInfoParameterInd =
        validateCitizenScriptInfoPurgeBatchprocessInputParameters(
            citizenScriptInfoPurgeBatchProcessKey);

    if (!citizenScriptInfoParameterInd) {

      // Branches on the entries set by validation. Both set searches by date, type and status;
      // neither set searches by date alone; only type set searches by type and date; only status
      // set searches by status and date. For example, a scriptType with an empty scriptStatus
      // leaves the status null and takes the third branch.
      if ((null != citizenScriptStatusEntry) && (null != onlineScriptTypeEntry)) {

        CitizenScriptInfoReadMultiOperation citizenScriptAndStatusPassedReadMultiOperation =
            new CitizenScriptInfoReadMultiOperation(idList);

        citizenScriptAndStatusReadMultiKey.status =
            citizenScriptStatusEntry.getCode();
        citizenScriptAndStatusReadMultiKey.lastUpdatedDate =
            citizenScriptInfoPurgeBatchProcessKey.purgeDate;
        citizenScriptAndStatusReadMultiKey.scriptType =
            onlineScriptTypeEntry.getCode();

        CitizenScriptInfoFactory.newInstance()
        .searchCitizenScriptInfoByDateScriptTypeAndStatus(citizenScriptAndStatusReadMultiKey,
            citizenScriptAndStatusPassedReadMultiOperation);

      } else if ((null == citizenScriptStatusEntry)
          && (null == onlineScriptTypeEntry)) {

        CitizenScriptInfoReadMultiOperation citizenScriptAndStatusEmptyReadMultiOperation =
            new CitizenScriptInfoReadMultiOperation(idList);

        CitizenScriptDateKey citizenScriptDateKey =
            new CitizenScriptDateKey();

        citizenScriptDateKey.lastUpdatedDate =
            citizenScriptInfoPurgeBatchProcessKey.purgeDate;

        // Both parameters were empty, so only the purge date limits the search.
        CitizenScriptInfoFactory.newInstance()
        .searchByPurgeDate(citizenScriptDateKey,
            citizenScriptAndStatusEmptyReadMultiOperation);


      } else if (null != onlineScriptTypeEntry) {

        // Reached only when exactly one entry is set, here the type, so records are filtered by
        // type and date.
        CitizenScriptInfoReadMultiOperation citizenScriptStatusEmptyReadMultiOperation =
            new CitizenScriptInfoReadMultiOperation(idList);

        CitizenScriptDateAndScriptType citizenScriptDateAndScriptType = 
            new CitizenScriptDateAndScriptType();
        citizenScriptDateAndScriptType.lastUpdatedDate =
            citizenScriptInfoPurgeBatchProcessKey.purgeDate;
        citizenScriptDateAndScriptType.scriptType =
            onlineScriptTypeEntry.getCode();

        CitizenScriptInfoFactory.newInstance()
        .searchByScriptTypeAndDate(citizenScriptDateAndScriptType,
            citizenScriptStatusEmptyReadMultiOperation);

      } else if (null != citizenScriptStatusEntry) {

        // Last case: only the status entry is set, so records are filtered by status and date.
        CitizenScriptInfoReadMultiOperation citizenScriptEmptyReadMultiOperation =
            new CitizenScriptInfoReadMultiOperation(idList);
        CitizenScriptInfoStatusAndDateKey citizenScriptInfoStatusAndDateKey =
            new CitizenScriptInfoStatusAndDateKey();

        citizenScriptInfoStatusAndDateKey.status =
            citizenScriptStatusEntry.getCode();
        citizenScriptInfoStatusAndDateKey.lastUpdatedDate =
            citizenScriptInfoPurgeBatchProcessKey.purgeDate;

        CitizenScriptInfoFactory.newInstance()
        .searchCitizenScriptInfoByStatusAndDate(
            citizenScriptInfoStatusAndDateKey,
            citizenScriptEmptyReadMultiOperation);
      }

    }

    // Returns the same list instance that the chosen read-multi operation filled.
    return idList;
  }

  /**
   * This method validates the passed parameters from the command line and sets
   * the user entered paramters to local variables which are to be used in the
   * main processing of the batch process.
   *
   * @param citizenScriptInfoPurgeBatchProcessKey
   * @return errorFlag    Status of the passed parameter validations
   *
   * @throws AppException
   * @throws InformationalException
   */
  private boolean validateCitizenScriptInfoPurgeBatchprocessInputParameters(
      final CitizenScriptInfoPurgeBatchProcessKey citizenScriptInfoPurgeBatchProcessKey)
          throws AppException, InformationalException {


    // Starts as false, meaning valid; each failing check below sets it to true.
    boolean citizenScriptInfoErrorFlag = false;

    // If the purge date is not set, log an error and return.
    if (citizenScriptInfoPurgeBatchProcessKey.purgeDate.isZero()){
      // A zero purge date ends validation at once, so type and status are never examined. The
      // error is logged between asterisk bands rather than thrown, so the batch still runs with an
      // empty list.
      final AppException citizenWorkspaceParamInCorrect = new 
          AppException(CITIZENWORKSPACE.INF_PURGE_DATE_INCORRECT);

      String citizenWorkspaceParamInCorrectInfo = " ******************** "
          + citizenWorkspaceParamInCorrect
          .getMessage(ProgramLocale.getDefaultServerLocale())
          + " ******************** ";

      Trace.kTopLevelLogger
      .error(citizenWorkspaceParamInCorrectInfo);

      citizenScriptInfoErrorFlag = true;

      return citizenScriptInfoErrorFlag;
    }

    // Both parameters were given. Both lookups share one try, so an unknown status skips the type
    // lookup, and one message quotes both values.
    if (!citizenScriptInfoPurgeBatchProcessKey.scriptStatus.isEmpty()
        && !citizenScriptInfoPurgeBatchProcessKey.scriptType.isEmpty()) {

      citizenScriptStatus =
          citizenScriptInfoPurgeBatchProcessKey.scriptStatus;
      citizenScriptType =
          citizenScriptInfoPurgeBatchProcessKey.scriptType;

      try {

        // A lookup that throws AppRuntimeException is caught below and turned into a logged error
        // instead of stopping the batch.
        citizenScriptStatusEntry = CitizenScriptStatusEntry
            .get(citizenScriptStatus);

        onlineScriptTypeEntry = OnlineScriptTypeEntry
            .get(citizenScriptType);

      } catch (AppRuntimeException appRuntimeException) {

        final AppException citizenWorkspaceParamValueInCorrect = new AppException(
            CITIZENWORKSPACE.INF_PARAM_VALUE_INCORRECT);

        citizenWorkspaceParamValueInCorrect.arg(citizenScriptStatus);
        citizenWorkspaceParamValueInCorrect.arg(citizenScriptType);

        String citizenWorkspaceParamValueInCorrectInfo = " ******************** "
            + citizenWorkspaceParamValueInCorrect
            .getMessage(ProgramLocale.getDefaultServerLocale())
            + " ******************** ";

        Trace.kTopLevelLogger
        .error(citizenWorkspaceParamValueInCorrectInfo);

        citizenScriptInfoErrorFlag = true;
      }

    } else if (!citizenScriptInfoPurgeBatchProcessKey.scriptStatus
        .isEmpty()
        || !citizenScriptInfoPurgeBatchProcessKey.scriptType
        .isEmpty()) {

      // Only the type was given; the status entry is left untouched.
      if (citizenScriptInfoPurgeBatchProcessKey.scriptStatus
          .isEmpty()
          && !citizenScriptInfoPurgeBatchProcessKey.scriptType
          .isEmpty()) {

        citizenScriptType =
            citizenScriptInfoPurgeBatchProcessKey.scriptType;

        try {

          onlineScriptTypeEntry = OnlineScriptTypeEntry
              .get(citizenScriptType);

        } catch (AppRuntimeException appRuntimeException) {
          final AppException citizenWorkspaceScriptValueInCorrect = new AppException(
              CITIZENWORKSPACE.INF_PARAM_SCRIPT_VALUE_INCORRECT);

          citizenWorkspaceScriptValueInCorrect
          .arg(citizenScriptType);

          String citizenWorkspaceParamValueInCorrectInfo = " ******************** "
              + citizenWorkspaceScriptValueInCorrect
              .getMessage(ProgramLocale
                  .getDefaultServerLocale())
                  + " ******************** ";

          Trace.kTopLevelLogger
          .error(citizenWorkspaceParamValueInCorrectInfo);

          citizenScriptInfoErrorFlag = true;
        }

      } else if (!citizenScriptInfoPurgeBatchProcessKey.scriptStatus
          .isEmpty()
          && citizenScriptInfoPurgeBatchProcessKey.scriptType
          .isEmpty()){

        // Only the status was given; the type entry is left untouched.
        citizenScriptStatus =
            citizenScriptInfoPurgeBatchProcessKey.scriptStatus;

        try {

          citizenScriptStatusEntry = CitizenScriptStatusEntry
              .get(citizenScriptStatus);

        } catch (AppRuntimeException appRuntimeException) {
          final AppException citizenWorkspaceStatusValueInCorrect = new AppException(
              CITIZENWORKSPACE.INF_PARAM_STATUS_VALUE_INCORRECT);

          citizenWorkspaceStatusValueInCorrect
          .arg(citizenScriptStatus);

          String citizenWorkspaceParamValueInCorrectInfo = " ******************** "
              + citizenWorkspaceStatusValueInCorrect
              .getMessage(ProgramLocale
                  .getDefaultServerLocale())
                  + " ******************** ";

          Trace.kTopLevelLogger
          .error(citizenWorkspaceParamValueInCorrectInfo);

          citizenScriptInfoErrorFlag = true;
        }

      }

    }

    // True only when the date was zero or a lookup failed. With both parameters empty nothing is
    // set and false is returned, which leads to the date-only search.
    return citizenScriptInfoErrorFlag;
  }

}
