// Stand-in for the platform's unchecked "more than one record" exception.
package norvora.util.exception;

public class MultipleRecordException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  public MultipleRecordException(String message) {
    super(message);
  }
}
