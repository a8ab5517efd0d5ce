/*
 * Pairs an intake application identifier with a record status code in one key. The identifier
 * defaults to 0 and the status to the empty string, so both must be set before use.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationIntakeApplicationLinkKeyStruct1
  extends Struct<MotivationIntakeApplicationLinkKeyStruct1> {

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
  private static final long serialVersionUID = 137040931L;
}
