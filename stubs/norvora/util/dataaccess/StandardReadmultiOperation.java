// Stand-in for the platform's multi-row read that collects rows into a list, up to a maximum.
package norvora.util.dataaccess;

import java.util.List;

public class StandardReadmultiOperation<T> extends ReadmultiOperation<T> {

  private final int maximum;
  private final List<T> target;

  public StandardReadmultiOperation(int maximum, List<T> target, boolean unused) {
    this.maximum = maximum;
    this.target = target;
  }

  @Override
  public boolean operation(T dtls) {
    target.add(dtls);
    return true;
  }

  @Override
  public int getMaximum() {
    return maximum;
  }
}
