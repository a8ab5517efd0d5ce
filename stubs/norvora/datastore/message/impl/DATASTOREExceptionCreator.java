// Stand-in for the DATASTORE exception creator.
package norvora.datastore.message.impl;

import norvora.datastore.message.DATASTORE;
import norvora.util.exception.AppException;

public final class DATASTOREExceptionCreator {

  private DATASTOREExceptionCreator() {
  }

  public static AppException RUN_NOSUCHSCHEMA(Object a1) {
    return new AppException(DATASTORE.RUN_NOSUCHSCHEMA).arg(a1);
  }
}
