// Stand-in for the platform's infrastructure message catalog.
package norvora.util.message;

public final class INFRASTRUCTURE {

  public static final CatEntry RUN_ID_EAS_NOT_CONFIGURED =
    new CatEntry("norvora.util.message.INFRASTRUCTURE", "RUN_ID_EAS_NOT_CONFIGURED");

  public static final CatEntry ERR_PROPERTY_NOT_FOUND =
    new CatEntry("norvora.util.message.INFRASTRUCTURE", "ERR_PROPERTY_NOT_FOUND");

  public static final CatEntry ERR_RECORD_CHANGED =
    new CatEntry("norvora.util.message.INFRASTRUCTURE", "ERR_RECORD_CHANGED");

  public static final CatEntry ERR_STATE_TRANSITION =
    new CatEntry("norvora.util.message.INFRASTRUCTURE", "ERR_STATE_TRANSITION");

  private INFRASTRUCTURE() {
  }
}
