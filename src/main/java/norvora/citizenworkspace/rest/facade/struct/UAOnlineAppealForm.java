/*
 * Wraps one numeric form ID so it can travel as a key struct.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Online Appeals Form key
 */

public final class UAOnlineAppealForm extends Struct<UAOnlineAppealForm> {
  
  /**
   * Stays 0L unless set; the domain marks it optional.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
      mandatory = false, base = "INTERNAL_ID")
  public long formId = 0L;
  
  private static final long serialVersionUID = 999795048L;
}
