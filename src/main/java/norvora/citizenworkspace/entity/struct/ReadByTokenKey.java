/*
 * A key holding a token as a long under the INTERNAL_ID domain, not as text; it is 0 when unset.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ReadByTokenKey
  extends Struct<ReadByTokenKey> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long token = 0l;
  private static final long serialVersionUID = 999795048L;
}
