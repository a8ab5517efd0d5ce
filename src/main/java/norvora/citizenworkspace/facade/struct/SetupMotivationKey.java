/*
 * Input for setting up a motivation: a motivation type reference, the page-player session ID, any
 * previous motivation ID and a navigator ID.
 */
package norvora.citizenworkspace.facade.struct;

public final class SetupMotivationKey extends norvora.util.type.struct.Struct<SetupMotivationKey> {

  public SetupMotivationKey() {
    motivationType = "";
    sessionID = 0L;
    // previousMotivationID starts at 0, so a caller with no earlier motivation can leave it unset
    // and it reads as 0.
    previousMotivationID = 0L;
    navigatorID = 0L;
  }

  /**
   * motivationType is a reference string rather than a numeric ID, under the
   * MOTIVATION_TYPE_REFERENCE domain.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "MOTIVATION_TYPE_REFERENCE",
          mandatory = false,
          base = "MOTIVATION_TYPE_REFERENCE")
  public String motivationType;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long sessionID;
  /**
   * Previous motivation ID, if any
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long previousMotivationID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long navigatorID;
  private static final long serialVersionUID = -1231113072L;
}
