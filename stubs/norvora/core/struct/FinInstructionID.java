// Stand-in for the core FinInstructionID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class FinInstructionID extends Struct<FinInstructionID> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID;
}
