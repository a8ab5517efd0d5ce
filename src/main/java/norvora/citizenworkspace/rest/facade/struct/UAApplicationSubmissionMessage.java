/*
 * Holds the texts shown on the application submission page: a page title and its description, a
 * download link title, a confirmation message, a submission title and description, and a reference
 * description. The page title uses the MESSAGE_TITLE domain while the other six use MESSAGE_TEXT.
 * All seven start as empty strings, so any text not set reads as blank rather than null. Every
 * field is a plain public string with no logic, so the caller that builds the page decides which
 * texts to fill.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The application submission page information
 */
public final class UAApplicationSubmissionMessage extends Struct<UAApplicationSubmissionMessage> {

  /**
   * The application submission page title
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TITLE", mandatory = false,
                                    base = "MESSAGE_TITLE")
  public String pageTitle = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The application submission page title description
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TEXT", mandatory = false,
                                    base = "MESSAGE_TEXT")
  public String pageTitleDescription = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The title of the download link
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TEXT", mandatory = false,
                                    base = "MESSAGE_TEXT")
  public String downloadLinkTitle = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The application submission confirmation message
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TEXT", mandatory = false,
                                    base = "MESSAGE_TEXT")
  public String submissionConfirmationMessage = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The application submission title
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TEXT", mandatory = false,
                                    base = "MESSAGE_TEXT")
  public String submissionTitle = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The application submission description
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TEXT", mandatory = false,
                                    base = "MESSAGE_TEXT")
  public String submissionDescription = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The application reference description
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TEXT", mandatory = false,
                                    base = "MESSAGE_TEXT")
  public String referenceDescription = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * Changing this number makes Java reject previously serialized instances of this class.
   */
  private static final long serialVersionUID = -635762559L;
}
