/*
 * Stores the state of one page player: its identifier, an executionInfo string and a version
 * number. It is marked for internal access, and every field starts at 0 or empty.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class PagePlayerStateDtls
  extends Struct<PagePlayerStateDtls> {

  /**
   * Typed by PAGE_PLAYER_EXECUTION_ID, whose base is INTERNAL_ID.
   */
  @DomainDefinitionAnnotation (
    main      = "PAGE_PLAYER_EXECUTION_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long playerID = 0l;
  /**
   * The PAGE_PLAYER_EXECUTION_INFO domain, not this class, governs the text's form and length; it
   * is empty when unset.
   */
  @DomainDefinitionAnnotation (
    main      = "PAGE_PLAYER_EXECUTION_INFO",
    base      = "PAGE_PLAYER_EXECUTION_INFO",
    mandatory = false)
  public String executionInfo = "";
  @DomainDefinitionAnnotation (
    main      = "VERSION_NO",
    base      = "VERSION_NO",
    mandatory = false)
  public int versionNo = 0;
  private static final long serialVersionUID = -1404564459L;
}
