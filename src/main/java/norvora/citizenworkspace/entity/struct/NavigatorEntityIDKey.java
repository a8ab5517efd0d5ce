/*
 * A key holding one identifier, entityID, typed by the INTERNAL_ID domain; it is 0 when unset.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class NavigatorEntityIDKey
  extends Struct<NavigatorEntityIDKey> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long entityID = 0l;
  private static final long serialVersionUID = 999795048L;
}
