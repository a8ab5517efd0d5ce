/*
 * Holds only the script execution ID, the single value that identifies one script info record; it
 * defaults to zero until set.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

/**
 * Citizen script info key
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenScriptInfoKey extends Struct<CitizenScriptInfoKey> {

  /** The ID of the script execution. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long scriptExecutionID = 0;

  /**
   * Serialization version id; altering it breaks reading instances serialized under the old value.
   */
  private static final long serialVersionUID = 999795048L;

}
