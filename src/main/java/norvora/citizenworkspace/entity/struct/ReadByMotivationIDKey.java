/*
 * A key made of a single motivationID. It has the same shape as MotivationKey but lacks the
 * AccessLevel annotation.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ReadByMotivationIDKey
  extends Struct<ReadByMotivationIDKey> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationID = 0l;
  private static final long serialVersionUID = 999795048L;
}
