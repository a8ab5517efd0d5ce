/*
 * A key made of one script execution identifier. It has the same shape as MotivationKeyStruct1 and
 * MotivationScriptExIdx and differs from them only in its class name.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationReadByScriptExecutionKey
  extends Struct<MotivationReadByScriptExecutionKey> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long scriptExecutionID = 0l;
  private static final long serialVersionUID = 999795048L;
}
