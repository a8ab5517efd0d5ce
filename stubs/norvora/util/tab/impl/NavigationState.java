// Stand-in for the platform's navigation bar state: the visibility of its items by id.
package norvora.util.tab.impl;

import java.util.HashMap;
import java.util.Map;

public class NavigationState {

  private final Map<String, Boolean> visible = new HashMap<>();

  public void setVisible(boolean isVisible, String id) {
    visible.put(id, isVisible);
  }

  /** Items are visible unless hidden. */
  public boolean isVisible(String id) {
    return visible.getOrDefault(id, true);
  }

  /** The items set, e.g. {triage=false}, for the host's output. */
  @Override
  public String toString() {
    return new java.util.TreeMap<>(visible).toString();
  }
}
