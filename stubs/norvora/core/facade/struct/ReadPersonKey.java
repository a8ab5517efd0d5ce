// Stand-in for the core ReadPersonKey struct.
package norvora.core.facade.struct;

import norvora.core.struct.ConcernRoleKey;
import norvora.util.type.struct.Struct;

public class ReadPersonKey extends Struct<ReadPersonKey> {

  private static final long serialVersionUID = 1L;

  public ConcernRoleKey maintainConcernRoleKey = new ConcernRoleKey();
}
