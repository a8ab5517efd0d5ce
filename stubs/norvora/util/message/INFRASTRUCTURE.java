// Stand-in for the platform's infrastructure message catalog.
package norvora.util.message;

public final class INFRASTRUCTURE {

  public static final CatEntry RUN_ID_EAS_NOT_CONFIGURED =
    new CatEntry("norvora.util.message.INFRASTRUCTURE", "RUN_ID_EAS_NOT_CONFIGURED");

  private INFRASTRUCTURE() {
  }
}
