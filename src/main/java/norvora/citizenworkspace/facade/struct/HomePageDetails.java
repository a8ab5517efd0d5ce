/*
 * Carries a home page URL and a flag telling whether the current session should end, both public
 * mutable fields that default to an empty string and false.
 */
package norvora.citizenworkspace.facade.struct;

public final class HomePageDetails extends norvora.util.type.struct.Struct<HomePageDetails> {
  
  /**
   * Home Page URL
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_HOME_PAGE_URL", base = "CW_HOME_PAGE_URL", mandatory = false)
  public String homeURL = "";
  
  /**
   * end current session ?
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_END_SESSION", base = "CW_END_SESSION", mandatory = false)
  public boolean isEndSession = false;
  
  private static final long serialVersionUID = 1319290812L;
}
