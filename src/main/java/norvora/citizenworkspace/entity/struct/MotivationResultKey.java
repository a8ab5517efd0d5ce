/*
 * Addresses a motivation result by motivationResultID alone, the same field that
 * MotivationResultDtls carries. It is marked for internal access and defaults to 0.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationResultKey
  extends Struct<MotivationResultKey> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationResultID = 0l;
  private static final long serialVersionUID = 999795048L;
}
