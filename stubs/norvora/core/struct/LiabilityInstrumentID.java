// Stand-in for the core LiabilityInstrumentID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class LiabilityInstrumentID extends Struct<LiabilityInstrumentID> {

  private static final long serialVersionUID = 1L;

  public long liabInstrumentID;
}
