// Stand-in for the core BatchProcessChunkDtlsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class BatchProcessChunkDtlsList extends Struct<BatchProcessChunkDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<BatchProcessChunkDtls> dtls = new ValueList<>(BatchProcessChunkDtls.class);
}
