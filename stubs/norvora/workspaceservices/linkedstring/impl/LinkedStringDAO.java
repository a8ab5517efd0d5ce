// Stand-in for the DAO of linked strings (table LinkedString).
package norvora.workspaceservices.linkedstring.impl;

import norvora.workspaceservices.util.impl.Rows;

public class LinkedStringDAO {

  public LinkedString newInstance() {
    return new LinkedString(null);
  }

  public LinkedString get(Long id) {
    return new LinkedString(Rows.get("LinkedString", "linkedStringID", id));
  }
}
