/*
 * A key holding only a script execution identifier, which matches scriptExecutionID in
 * MotivationDtls; it is 0 when unset.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MotivationKeyStruct1
  extends Struct<MotivationKeyStruct1> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long scriptExecutionID = 0l;
  private static final long serialVersionUID = 999795048L;
}
