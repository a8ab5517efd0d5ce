// Stand-in for a long text kept apart from the record that links it (table LinkedString).
package norvora.workspaceservices.linkedstring.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class LinkedString extends RowEntity {

  public LinkedString(Map<String, Object> row) {
    super("LinkedString", "linkedStringID", row);
  }

  public String getString() {
    return str("string");
  }

  public void setString(String string) {
    set("string", string);
  }

  public void delete() {
    remove();
  }
}
