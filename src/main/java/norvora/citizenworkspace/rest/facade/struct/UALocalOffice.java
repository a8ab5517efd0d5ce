/*
 * Holds one office address as a single RICH_TEXT string, empty by default, rather than as separate
 * address parts.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/* Structure to represent office addresses */
public final class UALocalOffice extends Struct<UALocalOffice> {

  @DomainDefinitionAnnotation(
    main = "RICH_TEXT",
    mandatory = false,
    base = "RICH_TEXT")
  public String address = "";

  private static final long serialVersionUID = -1726826593L;

}
