package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

/**
 * Life event detail structure
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class LifeEventCWDtls extends Struct<LifeEventCWDtls> {

  /** The ID of the life event. */
  @DomainDefinitionAnnotation(
    main = "LIFE_EVENT_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long lifeEventID = 0;
  /** The ID of the related script execution (the actual life event script). */
  @DomainDefinitionAnnotation(
    main = "LIFE_EVENT_EXECUTION_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long lifeEventScriptID = 0;
  /**
   * The ID of the dataStore that holds the working data of the life event.
   */
  @DomainDefinitionAnnotation(
    main = "LIFE_EVENT_WORKING_DATA_STORE_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long workingDataStoreID = 0;
  /**
   * The ID of the dataStore that holds a copy of the original data that was used as the basis for the life event.
   */
  @DomainDefinitionAnnotation(
    main = "LIFE_EVENT_ORIGINAL_DATA_STORE_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long originalDataStoreID = 0;
  /**
   * The delta of modifications made to the data used as the basis for the life event.
   */
  @DomainDefinitionAnnotation(
    main = "LIFE_EVENT_DELTA", mandatory = false,
    base = "LIFE_EVENT_DELTA"
  )
  public String delta = "";
  /** The username */
  @DomainDefinitionAnnotation(
    main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME"
  )
  public String username = "";

  /**
   * A life event keeps two data stores: workingDataStoreID holds edits and originalDataStoreID
   * keeps the starting copy, while delta records the changes between them. Mixing up the two IDs
   * would lose the baseline. IDs default to zero and strings to empty.
   */
  private static final long serialVersionUID = -895724352L;

}
