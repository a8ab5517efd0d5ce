/*
 * Keys login details by a page player execution ID, a long in an INTERNAL_ID-based domain that
 * defaults to 0L.
 */
package norvora.citizenworkspace.facade.struct;

public final class LoginDetailsKey
  extends norvora.util.type.struct.Struct<LoginDetailsKey> {

  /**
   * Page player execution ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", base = "INTERNAL_ID", mandatory = false)
  public long playerExecutionID = 0L;

  private static final long serialVersionUID = 999795048L;
}
