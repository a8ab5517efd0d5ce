// Stand-in for the core SimulateInd struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class SimulateInd extends Struct<SimulateInd> {

  private static final long serialVersionUID = 1L;

  public boolean simulateInd;
}
