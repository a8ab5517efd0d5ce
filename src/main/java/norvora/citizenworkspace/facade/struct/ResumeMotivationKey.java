/*
 * Keys a resume request by session, navigator and motivation IDs, all long and all 0 on a new
 * instance.
 */
package norvora.citizenworkspace.facade.struct;

public final class ResumeMotivationKey extends norvora.util.type.struct.Struct<ResumeMotivationKey> {

  public ResumeMotivationKey() {
    sessionID = 0L;
    navigatorID = 0L;
    motivationID = 0L;
  }

  /**
   * sessionID is declared with the PAGE_PLAYER_EXECUTION_ID domain, the same one other structs
   * here use for playerID, while navigatorID and motivationID use plain INTERNAL_ID.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long sessionID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long navigatorID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long motivationID;
  private static final long serialVersionUID = -1693948083L;
}
