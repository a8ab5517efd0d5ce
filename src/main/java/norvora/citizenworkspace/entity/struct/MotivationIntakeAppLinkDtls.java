/*
 * Links a motivation to an intake application. It holds the link's own id, the motivation
 * identifier, the intake application identifier and a record status code, and it is marked for
 * internal access.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationIntakeAppLinkDtls
  extends Struct<MotivationIntakeAppLinkDtls> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long id = 0l;
  /**
   * Named motiveID here, not motivationID, although it uses the same INTERNAL_ID domain.
   */
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motiveID = 0l;
  /**
   * Typed by the INTAKE_APPLICATION_ID domain, whose base is INTERNAL_ID like the other
   * identifiers in this struct.
   */
  @DomainDefinitionAnnotation (
    main      = "INTAKE_APPLICATION_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long intakeAppID = 0l;
  @DomainDefinitionAnnotation (
    main      = "RECORD_STATUS_CODE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String recordStatus = "";
  private static final long serialVersionUID = 892631694L;
}
