package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Motivation IEG Key
 * 
 */
public final class UAMotivationIEGKey extends Struct<UAMotivationIEGKey>  {

  /**
   * The ID of the IEG execution which resulted in a motivation
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long iegExecutionID = 0L;

  /* Serial Version UID */
  private static final long serialVersionUID = 999795048L;
}
