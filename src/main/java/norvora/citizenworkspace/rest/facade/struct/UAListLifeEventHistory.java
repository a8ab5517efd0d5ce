/*
 * Holds submitted life event history entries in a final ValueList named data, built with its
 * element class.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAListLifeEventHistory
  extends Struct<UAListLifeEventHistory> {

  public final ValueList<UALifeEventHistory> data = new ValueList<>(
    UALifeEventHistory.class);

  private static final long serialVersionUID = -226409814L;

}
