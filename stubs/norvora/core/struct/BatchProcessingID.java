// Stand-in for the core BatchProcessingID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class BatchProcessingID extends Struct<BatchProcessingID> {

  private static final long serialVersionUID = 1L;

  public long recordID;
}
