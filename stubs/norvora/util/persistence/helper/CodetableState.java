// Stand-in for the platform's life-cycle state named by a code table entry; it registers itself.
package norvora.util.persistence.helper;

import java.util.Map;

public class CodetableState<E> extends State<E> {

  private final E value;

  public CodetableState(Map<E, State<E>> registry, E value, boolean unused, boolean unused2) {
    this.value = value;
    registry.put(value, this);
  }

  @Override
  public E getValue() {
    return value;
  }
}
