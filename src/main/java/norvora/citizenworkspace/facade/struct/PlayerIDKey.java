/*
 * Pairs a page-player execution ID with an IEG execution ID, both long and both starting at 0, so
 * one key can refer to the two executions together.
 */
package norvora.citizenworkspace.facade.struct;

public final class PlayerIDKey extends norvora.util.type.struct.Struct<PlayerIDKey> {

  public PlayerIDKey() {
    playerID = 0L;
    iegExecutionID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "IEG_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long iegExecutionID;
  private static final long serialVersionUID = -1666718318L;
}
