// Stand-in for the core ReadLiabilityInstructionKey struct.
package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

public class ReadLiabilityInstructionKey extends Struct<ReadLiabilityInstructionKey> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID;
}
