// Stand-in for the core OrgPublicOfficeList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class OrgPublicOfficeList extends Struct<OrgPublicOfficeList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<OrgPublicOfficeListDetails> dtls =
    new ValueList<>(OrgPublicOfficeListDetails.class);
}
