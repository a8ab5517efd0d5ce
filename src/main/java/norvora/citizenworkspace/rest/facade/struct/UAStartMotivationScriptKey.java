package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Struct to store the details required to uniquely identify a motivation inside
 * Norvora SPM.
 */
public final class UAStartMotivationScriptKey extends
  Struct<UAStartMotivationScriptKey> {

  /**
   * ID of the motivation to be started.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long motivationID = 0;

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 999795048L;
}
