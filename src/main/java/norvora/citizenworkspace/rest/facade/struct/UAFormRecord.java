package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The details of a specified record in a list of records in the executing IEG.
 */
public final class UAFormRecord extends Struct<UAFormRecord> {

  /** The executionId. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long executionId = 0L;

  /** The unique identifier of the executing IEG. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long pageId = 0L;

  /** The recordId. */
  @DomainDefinitionAnnotation( main = "IEG_LOOP_INDEX",
                               mandatory = false,
                               base = "IEG_LOOP_INDEX" )
  public int recordId = 0;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -2122479791L;
}
