// Stand-in for the core LiabilityFinInstructionID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class LiabilityFinInstructionID extends Struct<LiabilityFinInstructionID> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID;
}
