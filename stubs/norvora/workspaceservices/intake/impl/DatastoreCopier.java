// Stand-in for the copier of data store answers from one schema's tree to another's (bound per schema pair).
package norvora.workspaceservices.intake.impl;

import java.util.Map;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.DatastoreRuntimeException;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;

public class DatastoreCopier {

  public static boolean isValidSourceSchemaName(String schemaName) {
    return isSchema(schemaName);
  }

  public static boolean isValidTargetSchemaName(String schemaName) {
    return isSchema(schemaName);
  }

  private static boolean isSchema(String schemaName) {
    try {
      DatastoreFactory.newInstance().openDatastore(schemaName);
      return true;
    } catch (NoSuchSchemaException e) {
      return false;
    }
  }

  public static String getMapBindingString(String sourceSchemaName, String targetSchemaName) {
    return sourceSchemaName + "->" + targetSchemaName;
  }

  /** Copies the source's child entities, of types the target's schema has, under the target. */
  public Entity copy(Entity source, Entity target) {
    Datastore ds = target.getDatastore();
    for (Entity child : source.getAllChildEntities()) {
      Entity copy;
      try {
        copy = ds.newEntity(child.getEntityType().getName());
      } catch (DatastoreRuntimeException e) {
        continue;
      }
      for (Map.Entry<String, String> a : child.getAttributes().entrySet()) {
        copy.setAttribute(a.getKey(), a.getValue());
      }
      target.addChildEntity(copy);
      copy(child, copy);
    }
    return target;
  }
}
