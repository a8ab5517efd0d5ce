/*
 * Mirrors the motivationID and recordStatus fields of MotivationResultDtls as a two-part key. The
 * identifier defaults to 0 and the status to the empty string.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationResultKeyStruct1
  extends Struct<MotivationResultKeyStruct1> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationID = 0l;
  @DomainDefinitionAnnotation (
    main      = "RECORD_STATUS_CODE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String recordStatus = "";
  private static final long serialVersionUID = 137040931L;
}
