// Stand-in for the data store of one schema: entity trees kept in the stand-in database
// (DatastoreEntity, DatastoreAttribute), typed by the schema file schemas/<name>.schema beside it.
package norvora.datastore.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import norvora.util.internal.Sql;

public final class Datastore {

  private static final Map<String, Datastore> OPEN = new ConcurrentHashMap<>();

  private final String schemaName;
  private final Map<String, EntityType> types = new LinkedHashMap<>();

  private Datastore(String schemaName) {
    this.schemaName = schemaName;
  }

  static Datastore open(String schemaName) throws NoSuchSchemaException {
    Datastore ds = schemaName == null ? null : OPEN.get(schemaName);
    if (ds == null) {
      InputStream in = schemaName == null ? null : Datastore.class.getClassLoader()
        .getResourceAsStream("norvora/datastore/schemas/" + schemaName + ".schema");
      if (in == null) {
        throw new NoSuchSchemaException(schemaName);
      }
      ds = new Datastore(schemaName);
      ds.parse(in);
      OPEN.put(schemaName, ds);
    }
    return ds;
  }

  // Lines "Type [ParentType]" start an entity type (again under another parent: the same type there
  // too); indented lines "attribute domain" add attributes (domains: see DomainType).
  private void parse(InputStream in) {
    try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      EntityType current = null;
      String line;
      while ((line = r.readLine()) != null) {
        String[] w = line.trim().split("\\s+");
        if (line.trim().isEmpty() || line.trim().startsWith("#")) {
          continue;
        }
        if (Character.isWhitespace(line.charAt(0))) {
          current.attributes.add(new AttributeType(w[0], new DomainType(w[1])));
        } else {
          current = types.computeIfAbsent(w[0], EntityType::new);
          if (w.length > 1) {
            getEntityType(w[1]).children.add(current);
          }
        }
      }
    } catch (IOException e) {
      throw new DatastoreRuntimeException(e.toString());
    }
  }

  public String getSchemaName() {
    return schemaName;
  }

  public EntityType getEntityType(String name) {
    EntityType type = types.get(name);
    if (type == null) {
      throw new DatastoreRuntimeException("No entity type " + name + " in schema " + schemaName);
    }
    return type;
  }

  public Entity newEntity(EntityType type) {
    return new Entity(this, type, 0);
  }

  public Entity newEntity(String typeName) {
    return newEntity(getEntityType(typeName));
  }

  public void addRootEntity(Entity entity) {
    entity.store(0);
  }

  /** The stored entity of that id, or null. */
  public Entity readEntity(long id) {
    List<Object[]> rows = Sql.query("SELECT schemaName, entityType FROM DatastoreEntity WHERE id = ?", id);
    if (rows.isEmpty()) {
      return null;
    }
    try {
      Datastore ds = open((String) rows.get(0)[0]);
      return new Entity(ds, ds.getEntityType((String) rows.get(0)[1]), id);
    } catch (NoSuchSchemaException e) {
      throw new DatastoreRuntimeException(e.getMessage());
    }
  }
}
