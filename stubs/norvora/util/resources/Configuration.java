// Stand-in for the platform's settings: settings.properties on the class path (src/main/resources),
// overridden by values set at run time (the AppServer's "set" line) and by system properties.
package norvora.util.resources;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import norvora.util.resources.impl.PropertiesResourceCache;

public final class Configuration {

  private static final Properties FILE = PropertiesResourceCache.load("settings");
  private static final Map<String, String> OVERRIDES = new ConcurrentHashMap<>();

  private Configuration() {
  }

  public static String getProperty(String name) {
    String value = name.isEmpty() ? null : System.getProperty(name);
    if (value == null) {
      value = OVERRIDES.get(name);
    }
    if (value == null) {
      value = FILE.getProperty(name);
    }
    return value == null ? null : value.trim();
  }

  public static boolean getBooleanProperty(String name) {
    return getBooleanProperty(name, false);
  }

  public static boolean getBooleanProperty(String name, boolean dflt) {
    String value = getProperty(name);
    if (value == null || value.isEmpty()) {
      return dflt;
    }
    return "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value);
  }

  public static Integer getIntProperty(String name) {
    String value = getProperty(name);
    return value == null || value.isEmpty() ? null : Integer.valueOf(value);
  }

  public static int getReadMultiMax() {
    Integer max = getIntProperty("norvora.db.readmulti.max");
    return max == null ? 10000 : max;
  }

  public static boolean runningInAppServer() {
    return getBooleanProperty("norvora.runninginappserver", false);
  }

  /** Changes a setting for the rest of the run; a null value removes the change. */
  public static void setProperty(String name, String value) {
    if (value == null) {
      OVERRIDES.remove(name);
    } else {
      OVERRIDES.put(name, value);
    }
  }
}
