// Stand-in for the core ConcernRoleCommunicationDtlsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class ConcernRoleCommunicationDtlsList extends Struct<ConcernRoleCommunicationDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<ConcernRoleCommunicationDtls> dtls =
    new ValueList<>(ConcernRoleCommunicationDtls.class);
}
