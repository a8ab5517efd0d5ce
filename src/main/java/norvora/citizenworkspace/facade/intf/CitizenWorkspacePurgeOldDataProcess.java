package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeOldDataProcessKey;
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
 * The batch process performs the deletion of the following citizen data
 * related to a specific IntraCitizen user:
 * <li> Application data and the client's registration details only if the entered reference number has the status of either APPAPP_SUBMITTED or APPAPP_APPROVED and the user chooses to delete the application data</li>
 * <li> Data related to the Custom User interface questions</li>
 * The process and the user interface elements have to be enabled
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CitizenWorkspacePurgeOldDataProcess {
  /**
   * The main process method. During processing, the process evaluates eligible
   * cases for purging of citizen data.
   *
   * @param batchProcessCaseDetails The value object containing the batch
   * parameters for the process
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  @FacadeMethod(
      tx = true, audit = false, bizDate = "")
  public abstract void process(
    final CitizenPortalPurgeOldDataProcessKey batchProcessCaseDetails)
    throws AppException, InformationalException;

  /**
   * Sends the report of the batch run.
   *
   * @param instanceID
   * The batch process instance identifier
   *
   * @param batchProcessDetails
   * The details of the batch process
   *
   * @param processedChunks
   * The list of processed chunks
   *
   * @param unprocessedChunks
   * The list of unprocessed chunks
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract void sendBatchReport(
    final String instanceID,
    final BatchProcessDtls batchProcessDetails,
    final BatchProcessChunkDtlsList processedChunks,
    final BatchProcessChunkDtlsList unprocessedChunks)
    throws AppException, InformationalException;

  /**
   * Performs any extra processing for the stream.
   *
   * @param batchProcessStreamKey
   * The key of the batch process stream
   *
   * @param batchParameters
   * The batch parameters
   *
   * @return The result of the processing
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract BatchProcessingResult doExtraProcessing(
    final BatchProcessStreamKey batchProcessStreamKey,
    final Blob batchParameters)
    throws AppException, InformationalException;

}
