// Stand-in for a data hub context: the evidence context to read and the schema to fill.
package norvora.citizen.datahub.impl;

public class Context {

  String contextName;
  String schemaName;

  public void setContextName(String contextName) {
    this.contextName = contextName;
  }

  public void setSchemaName(String schemaName) {
    this.schemaName = schemaName;
  }
}
