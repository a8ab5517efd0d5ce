// Stand-in for the core BatchProcessingDate struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class BatchProcessingDate extends Struct<BatchProcessingDate> {

  private static final long serialVersionUID = 1L;
}
