// Stand-in for the core BatchProcessChunkDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class BatchProcessChunkDtls extends Struct<BatchProcessChunkDtls> {

  private static final long serialVersionUID = 1L;

  public long batchProcessChunkID;
  public String resultSummary = "";
}
