// Stand-in for the core BatchProcessingSkippedRecordList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class BatchProcessingSkippedRecordList extends Struct<BatchProcessingSkippedRecordList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<BatchProcessingSkippedRecord> dtls =
    new ValueList<>(BatchProcessingSkippedRecord.class);
}
