/*
 * Addresses a page player state by playerID alone, using the same field name and domain as
 * PagePlayerStateDtls. It is marked for internal access.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class PagePlayerStateKey
  extends Struct<PagePlayerStateKey> {

  @DomainDefinitionAnnotation (
    main      = "PAGE_PLAYER_EXECUTION_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long playerID = 0l;
  private static final long serialVersionUID = 999795048L;
}
