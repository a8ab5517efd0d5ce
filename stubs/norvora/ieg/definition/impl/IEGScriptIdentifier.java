// Stand-in for the identifier of a script: id, type and version.
package norvora.ieg.definition.impl;

public final class IEGScriptIdentifier {

  private final String scriptID;
  private final String type;
  private final String version;

  public IEGScriptIdentifier(String scriptID, String type, String version) {
    this.scriptID = scriptID;
    this.type = type;
    this.version = version;
  }

  public String getScriptID() {
    return scriptID;
  }

  public String getType() {
    return type;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public String toString() {
    return scriptID + "/" + type + "/" + version;
  }
}
