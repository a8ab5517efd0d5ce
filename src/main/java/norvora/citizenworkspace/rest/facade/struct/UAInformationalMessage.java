/*
 * Represents one informational message as its text, an integer code and a level string, all marked
 * not mandatory in their domain definitions.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/* Structure representing informational messages */
public final class UAInformationalMessage extends Struct<UAInformationalMessage> {

  @DomainDefinitionAnnotation(
    main = "INFO_MESSAGE_MESSAGE",
    mandatory = false,
    base = "INFO_MESSAGE_MESSAGE")
  public String message = "";

  /**
   * As a primitive int the code is 0 when unset, while the two text fields start as empty strings.
   */
  @DomainDefinitionAnnotation(
    main = "INFO_MESSAGE_CODE",
    mandatory = false,
    base = "INFO_MESSAGE_CODE")
  public int code;

  @DomainDefinitionAnnotation(
    main = "INFO_MESSAGE_LEVEL",
    mandatory = false,
    base = "INFO_MESSAGE_LEVEL")
  public String level = "";

  private static final long serialVersionUID = -529994783L;

}
