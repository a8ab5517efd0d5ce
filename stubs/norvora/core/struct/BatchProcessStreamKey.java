// Stand-in for the core BatchProcessStreamKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class BatchProcessStreamKey extends Struct<BatchProcessStreamKey> {

  private static final long serialVersionUID = 1L;

  public String instanceID = "";
}
