// Stand-in for the core BatchProcessingIDList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class BatchProcessingIDList extends Struct<BatchProcessingIDList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<BatchProcessingID> dtls = new ValueList<>(BatchProcessingID.class);
}
