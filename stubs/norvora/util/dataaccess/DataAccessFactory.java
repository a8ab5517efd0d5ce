// Stand-in for the platform's data access factory: one DataAccess per generated operation.
package norvora.util.dataaccess;

public final class DataAccessFactory {

  private DataAccessFactory() {
  }

  public static DataAccess newInstance(DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }
}
