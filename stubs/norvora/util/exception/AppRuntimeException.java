// Stand-in for the platform's unchecked application exception.
package norvora.util.exception;

import norvora.util.message.CatEntry;

public class AppRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public AppRuntimeException(Throwable cause) {
    super(cause == null ? null : cause.getMessage(), cause);
  }

  public AppRuntimeException(CatEntry catEntry) {
    super(catEntry.getMessageText());
  }

  public AppRuntimeException(String message) {
    super(message);
  }
}
