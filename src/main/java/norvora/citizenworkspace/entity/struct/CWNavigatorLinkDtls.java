package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

/**
 * Navigator link detail structure
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CWNavigatorLinkDtls extends Struct<CWNavigatorLinkDtls> {

  /** The id of the navigator link. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long navigatorLinkID = 0;
  
  /** Navigator id */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long navigatorID = 0;
  
  /** The username */
  @DomainDefinitionAnnotation(
    main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME"
  )
  public String username = "";
  
  /** Entity type */
  @DomainDefinitionAnnotation(
    main = "CW_NAVIGATOR_ENTITY_TYPE", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String entityType = "";
  
  /** The ID of the associated entity */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long entityID = 0;
  /** The status of the record. */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", 
    mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";
  
  /** The version number. */
  @DomainDefinitionAnnotation(main = "VERSION_NO", 
    mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * Every field defaults to zero, the empty string or a zero value rather than null, so an
   * unpopulated record holds these defaults. This struct is Serializable through Struct, and
   * changing this value makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1650245501L;

}
