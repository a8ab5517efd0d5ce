/*
 * Carries one page-player execution ID as playerID, while SetupAppealResult returns a playerID
 * together with an IEG execution ID.
 */
package norvora.citizenworkspace.facade.struct;

public final class SetupAppealDetails extends norvora.util.type.struct.Struct<SetupAppealDetails> {

  public SetupAppealDetails() {
    playerID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;
  private static final long serialVersionUID = 999795048L;
}
