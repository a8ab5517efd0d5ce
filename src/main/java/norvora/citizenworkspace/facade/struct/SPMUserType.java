/*
 * Holds one user-type description string under the SIMPLE_STRING domain, and the constructor sets
 * it to the empty string.
 */
package norvora.citizenworkspace.facade.struct;

public final class SPMUserType extends norvora.util.type.struct.Struct<SPMUserType> {

  public SPMUserType() {
    description = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SIMPLE_STRING",
          mandatory = false,
          base = "SIMPLE_STRING")
  public String description;
  private static final long serialVersionUID = -1726826593L;
}
