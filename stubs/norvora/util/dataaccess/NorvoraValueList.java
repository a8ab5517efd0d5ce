// Stand-in for the platform's list of rows returned by dynamic SQL.
package norvora.util.dataaccess;

import norvora.util.type.ValueList;

public class NorvoraValueList<T> extends ValueList<T> {

  private static final long serialVersionUID = 1L;

  public NorvoraValueList(Class<T> type) {
    super(type);
  }
}
