// Stand-in for the core BatchProcessingSkippedRecord struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class BatchProcessingSkippedRecord extends Struct<BatchProcessingSkippedRecord> {

  private static final long serialVersionUID = 1L;

  public long recordID;

  public String errorMessage = "";
}
