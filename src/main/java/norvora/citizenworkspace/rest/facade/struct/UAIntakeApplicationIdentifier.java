/*
 * Identifies an intake application both by internal numeric id and by a reference string; either
 * may be left unset, reading as 0 or empty.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/* structure on which an IntakeApplicationIdentifier is represented */
public final class UAIntakeApplicationIdentifier
  extends Struct<UAIntakeApplicationIdentifier> {

  /**
   * Unlike the camelCase reference field, this one is named application_id; renaming it changes
   * the public field callers access.
   */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long application_id;

  @DomainDefinitionAnnotation(
    main = "INTAKE_APPLICATION_REFERENCE",
    mandatory = false,
    base = "INTAKE_APPLICATION_REFERENCE")
  public String applicationReference = "";

  private static final long serialVersionUID = 137040931L;

}
