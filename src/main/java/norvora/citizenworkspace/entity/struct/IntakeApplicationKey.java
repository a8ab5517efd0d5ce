package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An entity key used to reference an intake application.
 */
public final class IntakeApplicationKey extends Struct<IntakeApplicationKey> {

  /** The ID of the intake application. */
  @DomainDefinitionAnnotation(
    main = "INTAKE_APPLICATION_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long intakeApplicationID = 0;

  /**
   * intakeApplicationID uses its own domain on an INTERNAL_ID base. Zero means the key was never
   * set.
   */
  private static final long serialVersionUID = 999795048L;

}
