// Stand-in for the platform's unchecked application exception.
package norvora.util.exception;

import norvora.util.message.CatEntry;

public class AppRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final CatEntry catEntry;

  public AppRuntimeException(Throwable cause) {
    super(cause == null ? null : cause.getMessage(), cause);
    this.catEntry = cause instanceof AppException ? ((AppException) cause).getCatEntry() : null;
  }

  public AppRuntimeException(CatEntry catEntry) {
    super(catEntry.getMessageText());
    this.catEntry = catEntry;
  }

  public AppRuntimeException(String message) {
    super(message);
    this.catEntry = null;
  }
}
