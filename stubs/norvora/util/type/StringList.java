// Stand-in for the platform's list of strings.
package norvora.util.type;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {

  private static final long serialVersionUID = 1L;

  public String item(int index) {
    return get(index);
  }
}
