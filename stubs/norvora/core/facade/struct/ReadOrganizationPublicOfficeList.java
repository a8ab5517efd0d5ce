// Stand-in for the core ReadOrganizationPublicOfficeList struct.
package norvora.core.facade.struct;

import norvora.core.struct.OrgPublicOfficeList;
import norvora.util.type.struct.Struct;

public class ReadOrganizationPublicOfficeList extends Struct<ReadOrganizationPublicOfficeList> {

  private static final long serialVersionUID = 1L;

  public OrgPublicOfficeList orgPublicOfficeList = new OrgPublicOfficeList();
}
