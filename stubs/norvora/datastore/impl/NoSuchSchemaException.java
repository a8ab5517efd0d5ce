// Stand-in for the data store's unknown-schema exception.
package norvora.datastore.impl;

public class NoSuchSchemaException extends Exception {

  private static final long serialVersionUID = 1L;

  public NoSuchSchemaException(String schemaName) {
    super("No data store schema " + schemaName);
  }
}
