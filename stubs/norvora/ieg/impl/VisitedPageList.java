// Stand-in for the pages a script execution has visited, in visiting order.
package norvora.ieg.impl;

import java.util.ArrayList;
import java.util.List;

public final class VisitedPageList {

  private final List<String> pageIDs = new ArrayList<>();

  public List<String> getVisitedPageIDs() {
    return pageIDs;
  }
}
