// Stand-in for a list of resource store entries.
package norvora.util.administration.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class ResourceFullDetailsList extends Struct<ResourceFullDetailsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<ResourceFullDetails> dtls = new ValueList<>(ResourceFullDetails.class);
}
