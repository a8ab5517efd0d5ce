/*
 * A key holding one identifier, navigatorID, typed by the INTERNAL_ID domain; it is 0 when unset.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class NavigatorIDKey
  extends Struct<NavigatorIDKey> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long navigatorID = 0l;
  private static final long serialVersionUID = 999795048L;
}
