// Stand-in for a data store attribute domain: string, long, boolean, date or double, kept as text.
package norvora.datastore.impl;

import norvora.util.type.Date;

public final class DomainType {

  private final String name;

  DomainType(String name) {
    if (!name.matches("string|long|boolean|date|double")) {
      throw new DatastoreRuntimeException("Unknown domain " + name);
    }
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /** The text form of a value of this domain (dates as yyyyMMdd). */
  public String obj2String(Object value) {
    return value == null ? null : normalize(value.toString());
  }

  /** The typed value of a text of this domain (null when empty). */
  public Object string2Obj(String text) {
    if (text == null || text.isEmpty() && !"string".equals(name)) {
      return null;
    }
    switch (name) {
      case "long": return Long.valueOf(text);
      case "boolean": return Boolean.valueOf(text);
      case "date": return Date.getDate(text);
      case "double": return Double.valueOf(text);
      default: return text;
    }
  }

  /** The text in this domain's form; DatastoreRuntimeException when it is not of this domain. */
  String normalize(String text) {
    if (text == null || text.isEmpty() || "string".equals(name)) {
      return text;
    }
    try {
      if (!"boolean".equals(name) || text.matches("true|false")) {
        return string2Obj(text.trim()).toString();
      }
    } catch (RuntimeException e) {
      // not of this domain
    }
    throw new DatastoreRuntimeException("'" + text + "' is not a " + name);
  }
}
