// Stand-in for the platform's locale helper.
package norvora.util.resources;

public final class ProgramLocale {

  private ProgramLocale() {
  }

  public static String getDefaultServerLocale() {
    String locale = Configuration.getProperty("norvora.server.locale");
    return locale == null ? "en" : locale;
  }

  public static java.util.Locale parseLocale(String locale) {
    return locale == null || locale.isEmpty() ? java.util.Locale.ENGLISH
      : java.util.Locale.forLanguageTag(locale.replace('_', '-'));
  }
}
