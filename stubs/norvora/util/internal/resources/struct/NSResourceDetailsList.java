// Stand-in for the application resources of one name.
package norvora.util.internal.resources.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class NSResourceDetailsList extends Struct<NSResourceDetailsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<NSResourceDetails> dtls = new ValueList<>(NSResourceDetails.class);
}
