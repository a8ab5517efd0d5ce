// Stand-in for the core batch framework: the main process splits the record IDs into chunks, streams
// (the main's own, or a later runStream for the same instance) process each record, then the main
// reports (when it runs no stream itself, after the stream that ends its last chunk). All in this
// JVM; a record that fails is rolled back to its savepoint and counted as skipped.
package norvora.core.impl;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import norvora.core.struct.BatchProcessChunkDtls;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingIDList;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.core.struct.ChunkMainParameters;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Trace;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;

public class BatchStreamHelper {

  /** Chunks not yet processed, by batch instance. */
  private static final Map<String, List<Chunk>> PENDING = new LinkedHashMap<>();

  /** Mains waiting for streams to process their chunks, by batch instance. */
  private static final Map<String, List<BatchStreamHelper>> WAITING = new LinkedHashMap<>();

  private DateTime startTime = DateTime.kZeroDateTime;
  private String instanceID;
  private Object parameters;
  private BatchMain batchMain;
  private List<Chunk> chunks;

  private static final class Chunk {
    final BatchProcessChunkDtls dtls = new BatchProcessChunkDtls();
    final List<BatchProcessingID> records = new ArrayList<>();
    Object parameters;
    boolean processed;
  }

  public void setStartTime() {
    startTime = DateTime.getCurrentDateTime();
  }

  public void runChunkMain(String instanceID, Object parameters, BatchMain batchMain,
    BatchProcessingIDList idList, ChunkMainParameters chunkParameters, BatchStream batchStream)
    throws AppException, InformationalException {

    if (startTime.isZero()) {
      setStartTime();
    }
    final int size = Math.max(1, chunkParameters.chunkSize);
    final List<Chunk> chunks = new ArrayList<>();
    long chunkID = chunkParameters.startChunkKey;
    for (int i = 0; i < idList.dtls.size(); i += size) {
      final Chunk chunk = new Chunk();
      chunk.dtls.batchProcessChunkID = chunkID++;
      chunk.records.addAll(idList.dtls.subList(i, Math.min(i + size, idList.dtls.size())));
      chunk.parameters = parameters;
      chunks.add(chunk);
    }
    synchronized (PENDING) {
      PENDING.computeIfAbsent(instanceID, k -> new ArrayList<>()).addAll(chunks);
    }
    this.instanceID = instanceID;
    this.parameters = parameters;
    this.batchMain = batchMain;
    this.chunks = chunks;
    if (chunkParameters.dontRunStream && !chunkParameters.processUnProcessedChunks) {
      synchronized (PENDING) {
        WAITING.computeIfAbsent(instanceID, k -> new ArrayList<>()).add(this);
      }
      return;
    }
    processChunks(instanceID, batchStream);
    finish();
  }

  private void finish() throws AppException, InformationalException {
    final BatchProcessChunkDtlsList processed = new BatchProcessChunkDtlsList();
    final BatchProcessChunkDtlsList unprocessed = new BatchProcessChunkDtlsList();
    for (Chunk chunk : chunks) {
      (chunk.processed ? processed : unprocessed).dtls.add(chunk.dtls);
    }
    final BatchProcessStreamKey key = new BatchProcessStreamKey();
    key.instanceID = instanceID;
    batchMain.doExtraProcessing(key,
      new Blob(String.valueOf(parameters).getBytes(StandardCharsets.UTF_8)));
    final BatchProcessDtls batchProcessDtls = new BatchProcessDtls();
    batchProcessDtls.startDateTime = startTime;
    batchMain.sendBatchReport(instanceID, batchProcessDtls, processed, unprocessed);
  }

  public void runStream(BatchProcessStreamKey key, BatchStream batchStream)
    throws AppException, InformationalException {
    processChunks(key.instanceID, batchStream);
    final List<BatchStreamHelper> done = new ArrayList<>();
    synchronized (PENDING) {
      final List<BatchStreamHelper> mains = WAITING.getOrDefault(key.instanceID, new ArrayList<>());
      for (BatchStreamHelper main : mains) {
        if (main.chunks.stream().allMatch(c -> c.processed)) {
          done.add(main);
        }
      }
      mains.removeAll(done);
    }
    for (BatchStreamHelper main : done) {
      main.finish();
    }
  }

  private static Chunk nextChunk(String instanceID) {
    synchronized (PENDING) {
      final List<Chunk> chunks = PENDING.get(instanceID);
      if (chunks == null || chunks.isEmpty()) {
        PENDING.remove(instanceID);
        return null;
      }
      return chunks.remove(0);
    }
  }

  private static void processChunks(String instanceID, BatchStream batchStream)
    throws AppException, InformationalException {

    for (Chunk chunk = nextChunk(instanceID); chunk != null; chunk = nextChunk(instanceID)) {
      final BatchProcessingSkippedRecordList skipped = new BatchProcessingSkippedRecordList();
      for (BatchProcessingID id : chunk.records) {
        final BatchProcessingSkippedRecord record = processRecord(id, chunk.parameters, batchStream);
        if (record != null) {
          skipped.dtls.add(record);
        }
      }
      if (!skipped.dtls.isEmpty()) {
        batchStream.processSkippedCases(skipped);
      }
      chunk.dtls.resultSummary = batchStream.getChunkResult(skipped.dtls.size());
      chunk.processed = true;
    }
  }

  private static BatchProcessingSkippedRecord processRecord(BatchProcessingID id, Object parameters,
    BatchStream batchStream) throws AppException, InformationalException {

    final Connection connection = Database.connection();
    try {
      final Savepoint savepoint = connection.setSavepoint();
      try {
        return batchStream.processRecord(id, parameters);
      } catch (AppException | InformationalException | RuntimeException e) {
        connection.rollback(savepoint);
        Trace.kTopLevelLogger.warn("Batch record " + id.recordID + " skipped: " + e.getMessage());
        final BatchProcessingSkippedRecord record = new BatchProcessingSkippedRecord();
        record.recordID = id.recordID;
        record.errorMessage = String.valueOf(e.getMessage());
        return record;
      }
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
  }
}
