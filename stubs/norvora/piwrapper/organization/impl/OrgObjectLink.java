// Stand-in for the organisation object link wrapper: a row of the OrgObjectLink table.
package norvora.piwrapper.organization.impl;

import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.piwrapper.impl.Row;
import norvora.piwrapper.user.impl.UserDAO;

public class OrgObjectLink extends Row {

  public OrgObjectLink() {
    super("OrgObjectLink", "orgObjectLinkID");
  }

  public ORGOBJECTTYPEEntry getOrgObjectType() {
    return ORGOBJECTTYPEEntry.get(str("orgObjectType"));
  }

  /** The linked user for a user link; other object kinds are not kept here (null). */
  public Object getOrgObject() {
    return ORGOBJECTTYPEEntry.USER.equals(getOrgObjectType()) ? new UserDAO().get(str("userName"))
      : null;
  }
}
