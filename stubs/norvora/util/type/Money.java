// Stand-in for the platform's money value.
package norvora.util.type;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Money implements Serializable, Comparable<Money> {

  private static final long serialVersionUID = 1L;

  public static final Money kZeroMoney = new Money(0.0);

  private final BigDecimal value;

  public Money(double value) {
    this.value = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
  }

  public double getValue() {
    return value.doubleValue();
  }

  public boolean isZero() {
    return value.signum() == 0;
  }

  @Override
  public int compareTo(Money other) {
    return value.compareTo(other.value);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Money && ((Money) o).value.compareTo(value) == 0;
  }

  @Override
  public int hashCode() {
    return value.stripTrailingZeros().hashCode();
  }

  @Override
  public String toString() {
    return value.toPlainString();
  }
}
