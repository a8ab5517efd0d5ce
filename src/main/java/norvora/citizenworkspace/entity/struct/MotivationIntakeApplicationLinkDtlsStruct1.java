/*
 * Has the same four fields as MotivationIntakeAppLinkDtls in another order, without the
 * AccessLevel annotation. Both classes declare the same serialVersionUID, which Java checks per
 * class, so the two do not collide.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationIntakeApplicationLinkDtlsStruct1
  extends Struct<MotivationIntakeApplicationLinkDtlsStruct1> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long id = 0l;
  @DomainDefinitionAnnotation (
    main      = "INTAKE_APPLICATION_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long intakeAppID = 0l;
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motiveID = 0l;
  @DomainDefinitionAnnotation (
    main      = "RECORD_STATUS_CODE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String recordStatus = "";
  private static final long serialVersionUID = 892631694L;
}
