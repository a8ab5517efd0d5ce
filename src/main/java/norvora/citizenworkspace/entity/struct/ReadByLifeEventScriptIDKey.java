/*
 * A key made of one life-event script identifier, typed by LIFE_EVENT_EXECUTION_ID, whose base is
 * INTERNAL_ID; it is 0 when unset.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ReadByLifeEventScriptIDKey
  extends Struct<ReadByLifeEventScriptIDKey> {

  @DomainDefinitionAnnotation (
    main      = "LIFE_EVENT_EXECUTION_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long lifeEventScriptID = 0l;
  private static final long serialVersionUID = 999795048L;
}
