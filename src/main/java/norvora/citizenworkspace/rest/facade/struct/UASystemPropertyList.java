/*
 * Holds system property name and value pairs as one Struct value.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of system properties
 *
 */
public final class UASystemPropertyList extends Struct<UASystemPropertyList> {

  /**
   * Final and created empty, so callers fill it rather than replace it.
   */
  public final ValueList<UASystemProperty> data = new ValueList <UASystemProperty>(
    UASystemProperty.class);

  //Serialization version
  private static final long serialVersionUID = 842517205L;
}
