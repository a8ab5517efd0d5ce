// Stand-in for the data store's runtime failure (bad type, attribute or value).
package norvora.datastore.impl;

import norvora.util.exception.AppRuntimeException;

public class DatastoreRuntimeException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  public DatastoreRuntimeException(String message) {
    super(message);
  }
}
