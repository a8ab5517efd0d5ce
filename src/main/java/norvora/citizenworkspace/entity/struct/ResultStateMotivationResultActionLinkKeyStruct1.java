/*
 * Pairs a record status code with a state from the MOTIVATION_RESULT_STATE domain. That code table
 * differs from the CW_MOTIVATION_STATE one used for motivation states elsewhere here. Both fields
 * default to empty.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ResultStateMotivationResultActionLinkKeyStruct1
  extends Struct<ResultStateMotivationResultActionLinkKeyStruct1> {

  @DomainDefinitionAnnotation (
    main      = "RECORD_STATUS_CODE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String recordStatus = "";
  @DomainDefinitionAnnotation (
    main      = "MOTIVATION_RESULT_STATE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String state = "";
  private static final long serialVersionUID = -552084634L;
}
