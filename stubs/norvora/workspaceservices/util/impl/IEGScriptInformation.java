// Stand-in for the description of the script a configuration record runs.
package norvora.workspaceservices.util.impl;

public class IEGScriptInformation {

  private final String scriptID;

  public IEGScriptInformation(String scriptID) {
    this.scriptID = scriptID;
  }

  public String getIdentifier() {
    return scriptID;
  }
}
