// Stand-in for the core BatchProcessingResult struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class BatchProcessingResult extends Struct<BatchProcessingResult> {

  private static final long serialVersionUID = 1L;
}
