/*
 * Addresses one motivation-to-intake-application link by its id alone. The field has the same name
 * and domain as id in MotivationIntakeAppLinkDtls, and it is 0 when unset.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationIntakeAppLinkKey
  extends Struct<MotivationIntakeAppLinkKey> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long id = 0l;
  private static final long serialVersionUID = 999795048L;
}
