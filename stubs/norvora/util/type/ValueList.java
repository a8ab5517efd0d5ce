// Stand-in for the platform's typed list of struct values.
package norvora.util.type;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class ValueList<T> extends ArrayList<T> {

  private static final long serialVersionUID = 1L;

  private final Class<T> type;

  public ValueList(Class<T> type) {
    this.type = type;
  }

  public void addRef(T item) {
    add(item);
  }

  public T item(int index) {
    return get(index);
  }

  @SuppressWarnings("unchecked")
  public T[] items() {
    return toArray((T[]) Array.newInstance(type, size()));
  }

  public Class<T> getType() {
    return type;
  }
}
