package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.CitizenWorkspacePurgeChunkResult;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.core.impl.EnvVars;
import norvora.core.struct.BatchProcessChunkDtls;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.ChunkMainParameters;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.StringUtil;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Helper class providing batch processing common functionality. 
 */
public class CitizenWorkspacePurgeHelper {
  /** The 'first received key value' - the value of the first unprocessed
   * record being processed by this process is one (1).  This state
   * value represents the default value. */
  protected static final int kFirstKeyValue = 1;

  /** The number of records in each chunk processed. This state value
   * represents the default value. */
  protected static int kChunkSize;

  /** The debugging flag that indicates the stream method will not be
   * invoked. This state value represents the default value. */
  protected static final boolean kDontRunStream;

  /** The wait interval used when reading for the next chunk
   * key value. */
  protected static int kChunkKeyReadWait;

  /** The wait interval used between checks that all chunks
   * have finished processing. */
  protected static int kUnProcessedChunkReadWait;

  /** The debugging flag indicating to process unprocessed chunks.  
   * This state value represents the default value. */
  protected static final boolean kProcessUnProcessedChunks;

  /** The calendar date to start purging process. */
  protected static Date kProcessingDate;

  static {
    // Settings are read once, when the class loads, so later changes to these properties take
    // effect only after a restart.
    String chunkSize = 
      Configuration.getProperty(
          EnvVars.ENV_CITIZENWORKSPACE_CHUNK_SIZE);
    // An absent or empty chunk size falls back to 500 records per chunk; a non-numeric value makes
    // Integer.parseInt throw during class loading.
    if (StringUtil.isNullOrEmpty(chunkSize)) {
      kChunkSize = 500;
    } else {
      kChunkSize = Integer.parseInt(chunkSize);
    }
    
    // A missing or unparsable boolean property reads as false, so by default the stream method is
    // run.
    kDontRunStream = 
        Configuration.getBooleanProperty(
            EnvVars.ENV_CITIZENWORKSPACE_DONT_RUN_STREAM);
    
    String chunkKeyReadWait = 
        Configuration.getProperty(
            EnvVars.ENV_CITIZENWORKSPACE_CHUNK_KEY_WAIT_INTERVAL);
    // Both wait intervals default to 1000 when unset.
    if (StringUtil.isNullOrEmpty(chunkKeyReadWait)) {
      kChunkKeyReadWait = 1000;
    } else {
      kChunkKeyReadWait = Integer.parseInt(chunkKeyReadWait);
    }

    String unProcessedChunkReadWait =
        Configuration.getProperty(
            EnvVars.ENV_CITIZENWORKSPACE_UNPROCESSED_CHUNK_WAIT_INTERVAL);
    if (StringUtil.isNullOrEmpty(unProcessedChunkReadWait)) {
      kUnProcessedChunkReadWait = 1000;
    } else {
      kUnProcessedChunkReadWait = Integer.parseInt(unProcessedChunkReadWait);
    }

    // The same boolean rule applies here: an unset property means unprocessed chunks are not
    // processed.
    kProcessUnProcessedChunks =
        Configuration.getBooleanProperty(
            EnvVars.ENV_CITIZENWORKSPACE_PROCESS_UNPROCESSED_CHUNKS);

    String processingDays = Configuration.getProperty
                            (EnvVars.ENV_CITIZENWORKSPACE_PROCESS_DAYS);
    // With no days configured, the cutoff is today's date.
    if (StringUtil.isNullOrEmpty(processingDays)) {
      kProcessingDate = Date.getCurrentDate();
    } else {
      // The cutoff is moved back by the configured number of days. For example, a value of 30 on
      // 15 March gives 14 February. A negative value moves the date forward.
      kProcessingDate = Date.getCurrentDate();
      kProcessingDate.getCalendar().add(Calendar.DATE,
                                        0 - Integer.parseInt(processingDays));
    }
  }
  
  /**
   * Constructor of <code>CitizenWorkspacePurgeHelper</code>
   */
  public CitizenWorkspacePurgeHelper() {
  }

  /**
   * Get the processing date.
   *
   * @return Date The date used for filtering the records to purge.
   */
  protected Date getProcessingDate() {

    // This returns the same shared instance every time, computed at class load. A caller that
    // changes its calendar changes the cutoff for all later callers.
    return kProcessingDate;
  }
  
  /**
   * Gets the parameters necessary to start the bulk processing.
   *
   * @return The parameters necessary to start bulk processing.
   *
   * @throws AppException
   *         Generic Exception Signature
   * @throws InformationalException
   *         Generic Exception Signature
   */
  protected ChunkMainParameters getChunkParameters()
    throws AppException, InformationalException {

    // The chunk key read wait is not copied into these parameters. Only the unprocessed-chunk wait
    // is passed on.
    ChunkMainParameters chunkMainParameters = new ChunkMainParameters();

    // set parameters to pass to the bulk processing handler
    chunkMainParameters.chunkSize = kChunkSize;
    chunkMainParameters.dontRunStream = kDontRunStream;
    chunkMainParameters.processUnProcessedChunks = kProcessUnProcessedChunks;

    // this is the default key value read from the first row of the batch
    // table
    chunkMainParameters.startChunkKey = kFirstKeyValue;

    chunkMainParameters.unProcessedChunkReadWait = kUnProcessedChunkReadWait;

    return chunkMainParameters;
  }

  /**
   * Prepares the batch report text for the processed chunk records.
   * The report contains:
   * 1. Job start time 
   * 2. Status of unprocessed chunks, if any 
   * 3. Total processed and skipped records 
   * 4. Details of each chunk record processed 
   * 5. Job end time 
   * 
   * @param batchProcessDtls
   *          Batch process information
   * @param processedBatchProcessChunkDtlsList
   *          List of all processed chunk records
   * @param unprocessedBatchProcessChunkDtlsList
   *          List of all unprocessed chunk records
   * @param chunkSkippedMsg
   *          Error Message indicating chunks skipped
   * @return The batch report text.
   * @throws AppException
   *           Application Exception Signature
   * @throws InformationalException
   *           Informational Exception Signature
   */
  protected String prepareBatchReport(BatchProcessDtls batchProcessDtls,
      BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
      BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList,
      CatEntry chunkSkippedMsg) throws AppException, InformationalException {
    // The totals and the skipped-chunk message must come before the per-chunk lines in the report.
    // So the per-chunk lines are collected separately and appended after them.
    StringBuffer message = new StringBuffer();
    StringBuffer chunkDetails = new StringBuffer();
    long totalNumberOfCasesProcessed = 0;
    long totalNumberOfCasesSkipped = 0;
    BatchProcessChunkDtls batchProcessChunkDtls;
    // Count the number of unprocessed chunks
    long totalNumberOfUnprocessedChunks =
        unprocessedBatchProcessChunkDtlsList.dtls.size();
    // Message to show job start time
    AppException jobStartTimeText =
        new AppException(CITIZENWORKSPACE.INF_JOB_START_TIME);
    jobStartTimeText.arg(batchProcessDtls.startDateTime.toString());
    addMessage(message, jobStartTimeText);
    // Each chunk's resultSummary is decoded here. The skipped and processed counts are summed as
    // longs so the totals cannot overflow int across many chunks.
    for (int i = 0; i < processedBatchProcessChunkDtlsList.dtls.size(); i++) {
      batchProcessChunkDtls =
          (BatchProcessChunkDtls) processedBatchProcessChunkDtlsList.dtls
              .item(i);
      CitizenWorkspacePurgeChunkResult chunkResult =
          decodeProcessChunkResult(batchProcessChunkDtls.resultSummary);
      totalNumberOfCasesProcessed += chunkResult.processCount;
      totalNumberOfCasesSkipped += chunkResult.skippedCount;
      AppException chunkDetailText =
          new AppException(CITIZENWORKSPACE.INF_CHUNK_DETAILS);
      chunkDetailText.arg(batchProcessChunkDtls.batchProcessChunkID);
      chunkDetailText.arg(chunkResult.processCount);
      chunkDetailText.arg(chunkResult.skippedCount);
      addMessage(chunkDetails, chunkDetailText);
    }
    // Add status of unprocessed chunks
    if (totalNumberOfUnprocessedChunks > 0) {
      // The record count for unprocessed chunks is an estimate of chunks times the configured
      // chunk size. For example, 3 chunks at 500 gives 1500, even if the last chunk was partial.
      AppException errChunksSkippedText = new AppException(chunkSkippedMsg);
      errChunksSkippedText.arg(totalNumberOfUnprocessedChunks);
      errChunksSkippedText.arg(totalNumberOfUnprocessedChunks * kChunkSize);
      addMessage(message, errChunksSkippedText);
    }
    // Add total processed and skipped records
    AppException totalRecordsText =
        new AppException(CITIZENWORKSPACE.INF_RECORDS_PROCESSED);
    totalRecordsText.arg(totalNumberOfCasesProcessed);
    addMessage(message, totalRecordsText);
    AppException totalSkippedRecordsText =
        new AppException(CITIZENWORKSPACE.INF_RECORDS_SKIPPED);
    totalSkippedRecordsText.arg(totalNumberOfCasesSkipped);
    addMessage(message, totalSkippedRecordsText);
    // append the chunk details
    message.append(chunkDetails);
    // Add job end time
    AppException jobEndTimeText =
        new AppException(CITIZENWORKSPACE.INF_JOB_END_TIME);
    // The end time is taken when the report is built, not from the batch record.
    jobEndTimeText.arg(DateTime.getCurrentDateTime().toString());
    addMessage(message, jobEndTimeText);
    return message.toString();
  }

  /**
   * Decode the processing chunk result generated by the processChunk
   * interface method of the stream class.
   *
   * @param resultString
   *          String containing the results of processing the chunk.
   *
   * @return CitizenWorkspacePurgeChunkResult object containing the details of the chunk that
   * was processed.
   */
  private CitizenWorkspacePurgeChunkResult decodeProcessChunkResult(
    String resultString) {

    CitizenWorkspacePurgeChunkResult chunkResult =
      new CitizenWorkspacePurgeChunkResult();

    // The summary is split on whitespace, matching the tab-separated "skipped processed" string
    // that getChunkResult produces. For example, "2\t498" gives skipped 2 and processed 498.
    StringTokenizer tokenizer = new StringTokenizer(resultString);
    String stringValue;
    int elementNumber = 0;

    while (tokenizer.hasMoreTokens()) {
      // Token order matters: the first token is the skipped count and the second is the processed
      // count. Any further tokens are ignored. Missing tokens leave the counts at their initial
      // values. A non-numeric token throws NumberFormatException.
      switch (++elementNumber) {
        case 1:
          stringValue = tokenizer.nextToken();
          chunkResult.skippedCount = Integer.parseInt(stringValue);
          break;
        case 2:
          stringValue = tokenizer.nextToken();
          chunkResult.processCount = Integer.parseInt(stringValue);
          break;
        default:
          // Ignore case.
          tokenizer.nextToken();
      }
    } // end while

    return chunkResult;
  }

  /**
   * Add Message to StringBuffer
   *
   * @param buffer
   *          StringBuffer used for creating the Batch report
   * @param message
   *          Exception Message
   */
  private void addMessage(StringBuffer buffer, AppException message) {
    
    // Each message is resolved in the server's default locale and surrounded by blank lines.
    buffer.append("\n").append(message.getMessage(
        ProgramLocale.getDefaultServerLocale())).append("\n");
  }
}
