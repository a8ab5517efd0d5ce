/*
 * Names one program by ID for use inside an online application type's program list.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Online Application key
 */

public final class UAOnlineApplicationProgram
  extends Struct<UAOnlineApplicationProgram> {

  /**
   * Defaults to 0L when unset.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long programId = 0L;

  private static final long serialVersionUID = 999795048L;
}
