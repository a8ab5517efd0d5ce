/*
 * Wraps a single page-player execution ID as a key struct, and a new instance holds 0 until the
 * caller sets playerID.
 */
package norvora.citizenworkspace.facade.struct;

public final class PagePlayerSessionKey extends norvora.util.type.struct.Struct<PagePlayerSessionKey> {

  public PagePlayerSessionKey() {
    playerID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;
  private static final long serialVersionUID = 999795048L;
}
