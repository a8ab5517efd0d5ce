// Stand-in for a rule object's attribute value, calculated when first asked for.
package norvora.creole.execution;

import java.util.function.Supplier;

public final class AttributeValue {

  private final Supplier<Object> value;

  AttributeValue(Supplier<Object> value) {
    this.value = value;
  }

  /** The value; throws CalculationException when it cannot be calculated. */
  public Object getValue() {
    return value.get();
  }
}
