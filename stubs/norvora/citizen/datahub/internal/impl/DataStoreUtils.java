// Stand-in for the data hub's data store opener.
package norvora.citizen.datahub.internal.impl;

import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.NoSuchSchemaException;

public class DataStoreUtils {

  public Datastore openDataStoreForSchema(String schemaName) throws NoSuchSchemaException {
    return DatastoreFactory.newInstance().openDatastore(schemaName);
  }
}
