// Stand-in for the platform's run-time SQL: a SELECT ... INTO :f run like an nsmulti operation.
package norvora.util.dataaccess;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

public final class DynamicDataAccess {

  private DynamicDataAccess() {
  }

  /** The rows as a NorvoraValueList of resultClass, binds taken from key's fields. */
  @SuppressWarnings("unchecked")
  public static Object executeNsMulti(Class<?> resultClass, Object key, boolean unused, boolean unused2,
    String sql) throws AppException, InformationalException {
    NorvoraValueList<Object> rows = new NorvoraValueList<>((Class<Object>) resultClass);
    new DataAccess(new DatabaseMetaData(resultClass, null, null, "nsmulti", "", "dynamic", false, sql))
      .execute(null, key, new StandardReadmultiOperation<>(Configuration.getReadMultiMax(), rows, false), false);
    return rows;
  }
}
