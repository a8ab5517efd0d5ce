package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Motivation Key
 * 
 */
public final class UAMotivationKey extends Struct<UAMotivationKey> {

  /**
   * The ID of the motivation
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long motivationID = 0L;

  /* Serial Version UID  */
  private static final long serialVersionUID = 999795048L;
}
