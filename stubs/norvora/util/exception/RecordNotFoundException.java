// Stand-in for the platform's unchecked "no such record" exception.
package norvora.util.exception;

public class RecordNotFoundException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  public RecordNotFoundException(String message) {
    super(message);
  }
}
