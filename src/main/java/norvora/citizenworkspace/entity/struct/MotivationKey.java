/*
 * Addresses a motivation by motivationID alone, the same field and domain as in MotivationDtls. It
 * is marked for internal access, and the identifier defaults to 0.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationKey
  extends Struct<MotivationKey> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationID = 0l;
  private static final long serialVersionUID = 999795048L;
}
