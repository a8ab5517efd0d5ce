// Stand-in for the platform's "not implemented" exception.
package norvora.util.exception;

public class UnimplementedException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public UnimplementedException() {
    super("Not implemented");
  }
}
