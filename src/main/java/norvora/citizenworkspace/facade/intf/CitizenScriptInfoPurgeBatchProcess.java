package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.CitizenScriptInfoPurgeBatchProcessKey;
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
 * The Interface CitizenScriptInfoPurgeBatchProcess.
 *
 * Public facade interface contains the methods to delete citizen portal records
 * from the database.
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CitizenScriptInfoPurgeBatchProcess {

  /**
   * This method is responsible for initiate the citizen portal data purge.
   *
   * @param citizenPortalPurgeInputTodelete - To delete inputDetails
   *
   * @throws AppException the AppException
   * @throws InformationalException the InformationalException
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void process(CitizenScriptInfoPurgeBatchProcessKey citizenPortalPurgeInputTodelete)
    throws AppException, InformationalException;

  /**
   * Sends the batch report.
   *
   * @param reportName The report name.
   * @param batchProcessDtls The batch process details {@link BatchProcessDtls}
   * @param processedChunkDetailsList The chunk details list {@link
   * norvora.core.struct.BatchProcessChunkDtlsList}
   * @param skippedChunkDetailsList The chunk details of skipped
   * extension points.
   *
   * @throws AppException if something goes wrong DB errors, system exceptions
   * etc.
   * @throws InformationalException if this batch should not stop.
   */
  public void sendBatchReport(final String reportName,
    final BatchProcessDtls batchProcessDtls,
    final BatchProcessChunkDtlsList processedChunkDetailsList,
    final BatchProcessChunkDtlsList skippedChunkDetailsList)
    throws AppException, InformationalException;

  /**
   * Purges the data form Citizen Portal.
   *
   * @param batchStreamKey The batch stream key.
   * @param helperBlob The helper data for the extra processing.
   *
   * @return The batch processing result.
   *
   * @throws AppException
   *
   * @throws InformationalException
   */
  public BatchProcessingResult
    doExtraProcessing(BatchProcessStreamKey batchStreamKey, Blob helperBlob)
      throws AppException, InformationalException;
}
