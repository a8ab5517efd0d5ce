package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.Blob;
import norvora.util.type.FacadeMethod;

/**
 * Class for the Citizen Workspace Purge Data Process batch process.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CitizenWorkspacePurgeDataProcess {

  /**
   * Entry point for the Citizen Workspace Purge Data batch process.
   * Note that transaction management needs to be turned on so we need this to be a FacadeMethod.
   * @param purgeDataProcessKey contains the currentDate variable required
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Informational exception.
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void
    process(CitizenPortalPurgeDataProcessKey purgeDataProcessKey)
      throws AppException, InformationalException;

  /**
   * This method follows the call to process.
   * It is called after all chunks have been processed (both stream and record).
   *
   * @param listOfObjects
   * Additional objects passed to the method.
   * @param registerBatchProcessStream
   * Details of the process.
   * @param summaryResults
   * Summary of results.
   * @param listOfChunks
   * List of chunk details.
   *
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Informational exception.
   */
  public void
    sendBatchReport(String listOfObjects,
      BatchProcessDtls registerBatchProcessStream,
      BatchProcessChunkDtlsList summaryResults,
      BatchProcessChunkDtlsList listOfChunks)
        throws AppException, InformationalException;

  /**
   * This method is invoked during the main method's "Initiate" processing.
   *
   * @param batchProcessStreamKey
   * details of the process.
   * @param extraContext
   * Additional objects passed to the method.
   *
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Information exception.
   *
   * @return Any extra key information.
   */
  public BatchProcessingResult
    doExtraProcessing(BatchProcessStreamKey batchProcessStreamKey,
      Blob extraContext)
        throws AppException, InformationalException;

}
