package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key identifying a communication.
 */
public final class UACommunicationKey extends Struct<UACommunicationKey> {

  /** Unique key for communication record. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long communication_id = 0L;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 999795048L;
}
