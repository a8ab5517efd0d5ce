/*
 * Holds a user name and a motivation state code. It is the same pair as MotivationReadRecentKey,
 * but the fields are named username and state, matching MotivationDtls directly.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationStateUsernameDetails
  extends Struct<MotivationStateUsernameDetails> {

  @DomainDefinitionAnnotation (
    main      = "USER_NAME",
    base      = "SEC_USERNAME",
    mandatory = false)
  public String username = "";
  @DomainDefinitionAnnotation (
    main      = "CW_MOTIVATION_STATE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String state = "";
  private static final long serialVersionUID = -552084634L;
}
