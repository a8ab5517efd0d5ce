package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Script ID details.
 */
public final class IEGExecutionId extends Struct<IEGExecutionId> {

  /** The ID of the script execution. */
  @DomainDefinitionAnnotation(
    main = "IEG_EXECUTION_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long scriptExecutionID = 0;

  /**
   * scriptExecutionID uses the IEG_EXECUTION_ID domain on an INTERNAL_ID base. Zero is the unset
   * default.
   */
  private static final long serialVersionUID = 999795048L;

}
