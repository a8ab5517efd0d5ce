/*
 * Holds a script ID as a string rather than a long, under the IEG_SCRIPT_ID domain, and it
 * defaults to the empty string.
 */
package norvora.citizenworkspace.facade.struct;

public final class ScriptKey extends norvora.util.type.struct.Struct<ScriptKey> {

  public ScriptKey() {
    scriptID = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "IEG_SCRIPT_ID",
          mandatory = false,
          base = "IEG_SCRIPT_ID")
  public String scriptID;
  private static final long serialVersionUID = -1726826593L;
}
