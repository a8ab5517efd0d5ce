// Stand-in for the platform's checked application exception: a catalog entry plus arguments.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;
import norvora.util.message.CatEntry;

public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  private final CatEntry catEntry;
  private final List<Object> args = new ArrayList<>();

  public AppException(CatEntry catEntry) {
    this.catEntry = catEntry;
  }

  public AppException(CatEntry catEntry, Throwable cause) {
    super(cause);
    this.catEntry = catEntry;
  }

  public AppException arg(Object value) {
    args.add(value);
    return this;
  }

  public AppException arg(long value) {
    return arg(Long.valueOf(value));
  }

  public AppException arg(int value) {
    return arg(Integer.valueOf(value));
  }

  public AppException arg(double value) {
    return arg(Double.valueOf(value));
  }

  public CatEntry getCatEntry() {
    return catEntry;
  }

  /** Whether the host logs it: the stand-in host logs nothing of its own. */
  public void setLoggable(boolean loggable) {
  }

  public String getMessage(String locale) {
    return catEntry == null ? "" : catEntry.format(args);
  }

  @Override
  public String getMessage() {
    return getMessage((String) null);
  }

  @Override
  public String getLocalizedMessage() {
    return getMessage();
  }
}
