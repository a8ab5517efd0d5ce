package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Motivations State Key
 * 
 */
public final class UAMotivationsStateKey extends Struct<UAMotivationsStateKey> {

  /**
   * The state of Motivation
   */
  @DomainDefinitionAnnotation(main = "CW_CODETABLE_CODE",
  mandatory = false,
  base = "CW_CODETABLE_CODE")
  public String state = "";

  /* Serial Version UID */
  private static final long serialVersionUID = -1726826593L;
}
