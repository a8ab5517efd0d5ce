/*
 * Carries a page-player execution ID and a navigator ID, both long and both 0 on a new instance.
 */
package norvora.citizenworkspace.facade.struct;

/**
 * Player ID and navigator ID
 *  
 */
public final class SetupIntakeDetails extends norvora.util.type.struct.Struct<SetupIntakeDetails> {

  public SetupIntakeDetails() {
    playerID = 0L;
    navigatorID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;

  /**
   * navigatorID has the same INTERNAL_ID domain as the navigatorID fields in ResumeMotivationKey
   * and SetupMotivationKey.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long navigatorID;
  private static final long serialVersionUID = -1666718318L;
}
