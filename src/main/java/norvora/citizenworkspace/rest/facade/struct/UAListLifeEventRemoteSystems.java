/*
 * Holds remote systems in a final ValueList named data; the field cannot be reassigned, so
 * contents change through the list itself.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAListLifeEventRemoteSystems
  extends Struct<UAListLifeEventRemoteSystems> {

  public final ValueList<UALifeEventRemoteSystem> data = new ValueList<>(
    UALifeEventRemoteSystem.class);

  private static final long serialVersionUID = -1473811210L;

}
