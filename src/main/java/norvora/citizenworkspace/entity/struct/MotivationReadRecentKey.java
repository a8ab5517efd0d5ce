/*
 * Combines a motivation state code with a user name. The fields carry a "key" prefix, so values
 * taken from MotivationDtls must be copied from state and username into keyState and keyUsername.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationReadRecentKey extends Struct<MotivationReadRecentKey> {

  @DomainDefinitionAnnotation (
    main      = "CW_MOTIVATION_STATE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String keyState = "";
  @DomainDefinitionAnnotation (
    main      = "USER_NAME",
    base      = "SEC_USERNAME",
    mandatory = false)
  public String keyUsername = "";
  private static final long serialVersionUID = -552084634L;
}
