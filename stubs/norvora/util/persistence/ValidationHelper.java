// Stand-in for the platform's validation error collector (one list a transaction context).
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;

public final class ValidationHelper {

  private static final Map<TransactionInfo, List<AppException>> ERRORS =
    Collections.synchronizedMap(new WeakHashMap<>());

  private ValidationHelper() {
  }

  /** The list of the current context: a transaction run apart (backUpTransactionInfo) has its own. */
  private static List<AppException> errors() {
    return ERRORS.computeIfAbsent(TransactionInfo.getInfo(), k -> new ArrayList<>());
  }

  public static void addValidationError(AppException error) {
    errors().add(error);
  }

  public static void addValidationError(CatEntry entry, AppException cause) {
    addValidationError(cause == null ? new AppException(entry) : new AppException(entry, cause));
  }

  /** Throws the collected errors, if any, and starts a new list. */
  public static void failIfErrorsExist() throws InformationalException {
    List<AppException> errors = errors();
    if (!errors.isEmpty()) {
      InformationalException e = new InformationalException(errors);
      errors.clear();
      throw e;
    }
  }

  /** Drops what a failed call left (the host starts each call with an empty list). */
  public static void clear() {
    errors().clear();
  }
}
