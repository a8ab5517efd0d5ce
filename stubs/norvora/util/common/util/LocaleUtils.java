// Stand-in for the platform's locale parsing helper.
package norvora.util.common.util;

import norvora.util.resources.ProgramLocale;

public final class LocaleUtils {

  private LocaleUtils() {
  }

  public static java.util.Locale parseLocale(String locale) {
    return ProgramLocale.parseLocale(locale);
  }
}
