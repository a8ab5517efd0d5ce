/*
 * Holds the title and body text of a confirmation message, both empty strings by default, so an
 * unset message reads as blank text rather than null.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Represents a public message
 */
public final class UAApplicationConfirmationMessage extends Struct<UAApplicationConfirmationMessage> {

  /**
   * The title of the informational message
   */
  @DomainDefinitionAnnotation(main = "ANNOUNCEMENT_TITLE", mandatory = false,
                                    base = "ANNOUNCEMENT_TITLE")
  public String title = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The message of the informational message
   */
  @DomainDefinitionAnnotation(main = "ANNOUNCEMENT_TEXT", mandatory = false,
                                    base = "ANNOUNCEMENT_TEXT")
  public String messageText = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * Java serialization checks this number per class, so changing it stops older serialized copies
   * from being read back.
   */
  private static final long serialVersionUID = -552084634L;
}
