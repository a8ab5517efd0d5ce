/*
 * Describes one motivation result. It holds its own identifier, a motivationID, two more
 * identifiers named rootEntityID and linkedStringID, a record status code and a version number.
 * Every field is optional and starts at 0 or the empty string, and the struct is marked for
 * internal access.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationResultDtls
  extends Struct<MotivationResultDtls> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationResultID = 0l;
  @DomainDefinitionAnnotation (
    main      = "RECORD_STATUS_CODE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String recordStatus = "";
  /**
   * Shares the name and INTERNAL_ID domain of MotivationDtls.motivationID.
   */
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationID = 0l;
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long rootEntityID = 0l;
  /**
   * Held as a long under INTERNAL_ID, not as text, despite the name.
   */
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long linkedStringID = 0l;
  /**
   * Row version number; it starts at 0.
   */
  @DomainDefinitionAnnotation (
    main      = "VERSION_NO",
    base      = "VERSION_NO",
    mandatory = false)
  public int versionNo = 0;
  private static final long serialVersionUID = -60173101L;
}
