// Stand-in for the LOCALE code table constants.
package norvora.codetable;

public final class LOCALE {

  public static final String DEFAULTCODE = "en";

  private LOCALE() {
  }
}
