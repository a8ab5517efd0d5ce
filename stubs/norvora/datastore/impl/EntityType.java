// Stand-in for a data store entity type of a schema: its attributes and child types.
package norvora.datastore.impl;

import java.util.ArrayList;
import java.util.List;

public final class EntityType {

  private final String name;
  final List<EntityType> children = new ArrayList<>();
  final List<AttributeType> attributes = new ArrayList<>();

  EntityType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public List<EntityType> getChildEntityTypes() {
    return children;
  }

  public List<AttributeType> getAttributeTypes() {
    return attributes;
  }

  /** The declared attribute, or null (undeclared attributes are kept as strings). */
  public AttributeType getAttributeType(String attribute) {
    for (AttributeType a : attributes) {
      if (a.getName().equals(attribute)) {
        return a;
      }
    }
    return null;
  }
}
