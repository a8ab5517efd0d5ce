// Stand-in for the platform's validation error collector (one list a thread).
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.List;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;

public final class ValidationHelper {

  private static final ThreadLocal<List<AppException>> ERRORS = ThreadLocal.withInitial(ArrayList::new);

  private ValidationHelper() {
  }

  public static void addValidationError(AppException error) {
    ERRORS.get().add(error);
  }

  public static void addValidationError(CatEntry entry, AppException cause) {
    addValidationError(cause == null ? new AppException(entry) : new AppException(entry, cause));
  }

  /** Throws the collected errors, if any, and starts a new list. */
  public static void failIfErrorsExist() throws InformationalException {
    List<AppException> errors = ERRORS.get();
    if (!errors.isEmpty()) {
      InformationalException e = new InformationalException(errors);
      errors.clear();
      throw e;
    }
  }

  /** Drops what a failed call left (the host starts each call with an empty list). */
  public static void clear() {
    ERRORS.get().clear();
  }
}
