package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Contains ID of intake application type to be resumed.
 *
 */
public final class IntakeApplicationTypeKey
  extends Struct<IntakeApplicationTypeKey> {

  /** Internal ID of intake application type. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long intakeApplicationTypeID = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = 999795048L;

}
