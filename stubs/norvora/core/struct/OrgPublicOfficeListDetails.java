// Stand-in for the core OrgPublicOfficeListDetails struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class OrgPublicOfficeListDetails extends Struct<OrgPublicOfficeListDetails> {

  private static final long serialVersionUID = 1L;

  public long locationID;
  public String name = "";
}
