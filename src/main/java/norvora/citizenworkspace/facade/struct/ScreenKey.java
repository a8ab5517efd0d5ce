/*
 * Keys a screening by screening, session and life-event IDs; all three are long, share the
 * INTERNAL_ID domain and start at 0, so any ID left unset reads as 0.
 */
package norvora.citizenworkspace.facade.struct;

public final class ScreenKey extends norvora.util.type.struct.Struct<ScreenKey> {

  public ScreenKey() {
    screeningID = 0L;
    sessionID = 0L;
    lifeEventID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long screeningID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long sessionID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long lifeEventID;
  private static final long serialVersionUID = -1693948083L;
}
