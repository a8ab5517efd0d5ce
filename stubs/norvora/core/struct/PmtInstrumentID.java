// Stand-in for the core PmtInstrumentID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class PmtInstrumentID extends Struct<PmtInstrumentID> {

  private static final long serialVersionUID = 1L;

  public long pmtInstrumentID;
}
