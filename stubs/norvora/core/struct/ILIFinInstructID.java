// Stand-in for the core ILIFinInstructID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ILIFinInstructID extends Struct<ILIFinInstructID> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID;
}
