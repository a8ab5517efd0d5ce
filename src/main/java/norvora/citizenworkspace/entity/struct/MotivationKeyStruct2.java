/*
 * A key holding only a motivation state code from the CW_MOTIVATION_STATE domain; the empty string
 * means unset.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationKeyStruct2
  extends Struct<MotivationKeyStruct2> {

  @DomainDefinitionAnnotation (
    main      = "CW_MOTIVATION_STATE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String state = "";
  private static final long serialVersionUID = -1726826593L;
}
