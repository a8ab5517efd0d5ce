// Stand-in for the data store factory: opens the data store of a schema.
package norvora.datastore.impl;

public final class DatastoreFactory {

  public static DatastoreFactory newInstance() {
    return new DatastoreFactory();
  }

  public Datastore openDatastore(String schemaName) throws NoSuchSchemaException {
    return Datastore.open(schemaName);
  }
}
