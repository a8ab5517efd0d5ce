// Stand-in for the strategy choosing the entity type of new data store roots.
package norvora.workspaceservices.util.impl;

import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.EntityType;

public class DefaultDataStoreRootCreationStrategy {

  public EntityType getEntityTypeForRoot(Datastore datastore, String schemaName) {
    return datastore.getEntityType(DatastoreHelper.ROOT);
  }
}
