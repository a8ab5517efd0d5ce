/*
 * Pairs a page-player execution ID with the name of the next page.
 */
package norvora.citizenworkspace.facade.struct;

public final class PlayerIDNextPageDetails extends norvora.util.type.struct.Struct<PlayerIDNextPageDetails> {

  public PlayerIDNextPageDetails() {
    playerID = 0L;
    // nextPage starts as the empty string rather than null, so a caller that reads it before it is
    // set gets a zero-length name.
    nextPage = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_PAGE_NAME",
          mandatory = false,
          base = "PAGE_PLAYER_PAGE_NAME")
  public String nextPage;
  private static final long serialVersionUID = 137040931L;
}
