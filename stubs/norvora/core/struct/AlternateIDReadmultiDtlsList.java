// Stand-in for the core AlternateIDReadmultiDtlsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class AlternateIDReadmultiDtlsList extends Struct<AlternateIDReadmultiDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<AlternateIDReadmultiDtls> dtls =
    new ValueList<>(AlternateIDReadmultiDtls.class);
}
