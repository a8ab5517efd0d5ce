/*
 * Returns the outcome of an intake setup: the player execution ID, a user type, the next page's
 * name, type and parameters, a login-required flag, and a username and password. Every string
 * field starts empty and the flag starts false, so a caller sees non-null values even for fields
 * that were never filled.
 */
package norvora.citizenworkspace.facade.struct;

public final class SetupIntakeResult extends norvora.util.type.struct.Struct<SetupIntakeResult> {

  public SetupIntakeResult() {
    playerID = 0L;
    usertype = "";
    nextPage = "";
    pageType = "";
    // pageParams shares the PAGE_PLAYER_PAGE_DATA domain with PageXMLData.xmlString, while
    // nextPage and pageType each have their own page domain.
    pageParams = "";
    loginRequiredInd = false;
    username = "";
    password = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;

  /**
   * usertype is declared with the SEC_USERNAME domain, the same one used by username below.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SEC_USERNAME",
          mandatory = false,
          base = "SEC_USERNAME")
  public String usertype;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_PAGE_NAME",
          mandatory = false,
          base = "PAGE_PLAYER_PAGE_NAME")
  public String nextPage;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_PAGE_TYPE",
          mandatory = false,
          base = "PAGE_PLAYER_PAGE_TYPE")
  public String pageType;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_PAGE_DATA",
          mandatory = false,
          base = "PAGE_PLAYER_PAGE_DATA")
  public String pageParams;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "NORVORA_INDICATOR",
          mandatory = false,
          base = "NORVORA_INDICATOR")
  public boolean loginRequiredInd;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SEC_USERNAME",
          mandatory = false,
          base = "SEC_USERNAME")
  public String username;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SEC_PASSWORD",
          mandatory = false,
          base = "SEC_PASSWORD")
  public String password;
  private static final long serialVersionUID = -2108317121L;
}
