// Stand-in for the rules engine's failure to calculate an attribute (e.g. a value the data lacks).
package norvora.creole.calculator;

public class CalculationException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public CalculationException(String message) {
    super(message);
  }
}
