/*
 * A single-field struct holding a script execution identifier under the INTERNAL_ID domain; it
 * defaults to 0.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationScriptExIdx
  extends Struct<MotivationScriptExIdx> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long scriptExecutionID = 0l;
  private static final long serialVersionUID = 999795048L;
}
