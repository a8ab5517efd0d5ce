// Stand-in for a data store entity: a node of an entity tree whose attributes are written to the
// stand-in database at once (before it is added to a tree they are held in memory).
package norvora.datastore.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import norvora.util.internal.Sql;
import norvora.util.type.UniqueID;

public final class Entity {

  private final Datastore datastore;
  private final EntityType type;
  private long id;
  private final Map<String, String> pending = new LinkedHashMap<>();

  Entity(Datastore datastore, EntityType type, long id) {
    this.datastore = datastore;
    this.type = type;
    this.id = id;
  }

  void store(long parentID) {
    if (id != 0) {
      throw new DatastoreRuntimeException("Entity " + id + " is already in a tree");
    }
    id = UniqueID.nextUniqueID();
    Sql.update("INSERT INTO DatastoreEntity(id, schemaName, parentID, entityType) VALUES(?, ?, ?, ?)",
      id, datastore.getSchemaName(), parentID, type.getName());
    for (Map.Entry<String, String> e : pending.entrySet()) {
      write(e.getKey(), e.getValue());
    }
    pending.clear();
  }

  public long getUniqueID() {
    return id;
  }

  public Datastore getDatastore() {
    return datastore;
  }

  public EntityType getEntityType() {
    return type;
  }

  public void addChildEntity(Entity child) {
    if (id == 0) {
      throw new DatastoreRuntimeException("Parent " + type.getName() + " is not stored");
    }
    child.store(id);
  }

  public Entity[] getChildEntities(EntityType childType) {
    List<Entity> list = new ArrayList<>();
    for (Object[] row : id == 0 ? new ArrayList<Object[]>() : Sql.query(
      "SELECT id FROM DatastoreEntity WHERE parentID = ? AND entityType = ? ORDER BY id", id, childType.getName())) {
      list.add(new Entity(datastore, childType, (Long) row[0]));
    }
    return list.toArray(new Entity[0]);
  }

  /** The children of that type whose attribute matches a filter "attribute==value". */
  public Entity[] getChildEntities(EntityType childType, String filter) {
    String[] f = filter.split("==", 2);
    List<Entity> list = new ArrayList<>();
    for (Entity e : getChildEntities(childType)) {
      if (f[1].trim().equals(e.getAttribute(f[0].trim()))) {
        list.add(e);
      }
    }
    return list.toArray(new Entity[0]);
  }

  public void setAttribute(String name, String value) {
    AttributeType a = type.getAttributeType(name);
    if (a != null) {
      value = a.getDomain().normalize(value);
    }
    if (id == 0) {
      pending.put(name, value);
    } else {
      write(name, value);
    }
  }

  /** Sets a long, boolean, date or other typed value, kept as the text of its domain. */
  public void setTypedAttribute(String name, Object value) {
    setAttribute(name, value == null ? null : value.toString());
  }

  private void write(String name, String value) {
    Sql.update("MERGE INTO DatastoreAttribute(entityID, name, value) KEY(entityID, name) VALUES(?, ?, ?)",
      id, name, value);
  }

  public String getAttribute(String name) {
    if (id == 0) {
      return pending.get(name);
    }
    List<Object[]> rows = Sql.query("SELECT value FROM DatastoreAttribute WHERE entityID = ? AND name = ?", id, name);
    return rows.isEmpty() ? null : (String) rows.get(0)[0];
  }

  /** The typed value of an attribute (per the schema; undeclared ones as text), or null. */
  public Object getTypedAttribute(String name) {
    AttributeType a = type.getAttributeType(name);
    String text = getAttribute(name);
    return a == null ? text : a.getDomain().string2Obj(text);
  }

  /** Attribute name to text, in the order written. */
  public Map<String, String> getAttributes() {
    Map<String, String> map = new LinkedHashMap<>(pending);
    for (Object[] row : Sql.query("SELECT name, value FROM DatastoreAttribute WHERE entityID = ? ORDER BY name", id)) {
      map.put((String) row[0], (String) row[1]);
    }
    return map;
  }

  /** All children of any type, in the order added. */
  public List<Entity> getAllChildEntities() {
    List<Entity> list = new ArrayList<>();
    for (Object[] row : id == 0 ? new ArrayList<Object[]>() : Sql.query(
      "SELECT id, entityType FROM DatastoreEntity WHERE parentID = ? ORDER BY id", id)) {
      list.add(new Entity(datastore, datastore.getEntityType((String) row[1]), (Long) row[0]));
    }
    return list;
  }

  /** Removes this entity and everything under it. */
  public void delete() {
    if (id == 0) {
      return;
    }
    for (Entity child : getAllChildEntities()) {
      child.delete();
    }
    Sql.update("DELETE FROM DatastoreAttribute WHERE entityID = ?", id);
    if (Sql.update("DELETE FROM DatastoreEntity WHERE id = ?", id) == 0) {
      throw new DatastoreRuntimeException("Entity " + id + " does not exist");
    }
    id = 0;
  }

  /** The subtree as XML: an element per entity, named after its type, attributes as XML attributes. */
  public String getAllXMLString() {
    StringBuilder sb = new StringBuilder();
    appendXML(sb);
    return sb.toString();
  }

  private void appendXML(StringBuilder sb) {
    sb.append('<').append(type.getName());
    for (Map.Entry<String, String> e : getAttributes().entrySet()) {
      if (e.getValue() != null) {
        sb.append(' ').append(e.getKey()).append("=\"").append(escape(e.getValue())).append('"');
      }
    }
    List<Entity> children = getAllChildEntities();
    if (children.isEmpty()) {
      sb.append("/>");
      return;
    }
    sb.append('>');
    for (Entity child : children) {
      child.appendXML(sb);
    }
    sb.append("</").append(type.getName()).append('>');
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Entity && id != 0 && ((Entity) o).id == id;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(id);
  }
}
