/*
 * Returns an IEG execution ID and a player ID, and both start at 0.
 */
package norvora.citizenworkspace.facade.struct;

public final class SetupAppealResult extends norvora.util.type.struct.Struct<SetupAppealResult> {

  public SetupAppealResult() {
    iegExecutionID = 0L;
    playerID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "IEG_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long iegExecutionID;

  /**
   * Here playerID uses plain INTERNAL_ID, whereas SetupAppealDetails declares its playerID with
   * the PAGE_PLAYER_EXECUTION_ID domain.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;
  private static final long serialVersionUID = -1666718318L;
}
