package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Resource name.
 */
public final class UAResourceName extends Struct<UAResourceName> {

  /**
   * The resource name.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_NAME", mandatory = false, base = "ATTACHMENT_NAME")
  public String resourceName = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -1726826593L;
}
