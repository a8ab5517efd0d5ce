// Stand-in for the platform's cache of properties resources: RESOURCE.properties at the root of
// the class path (the shipped entries of the resource store); a missing resource or entry is an AppException.
package norvora.util.resources.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;

public final class PropertiesResourceCache {

  private static final PropertiesResourceCache INSTANCE = new PropertiesResourceCache();

  private final Map<String, Properties> cache = new ConcurrentHashMap<>();

  private PropertiesResourceCache() {
  }

  public static PropertiesResourceCache getInstance() {
    return INSTANCE;
  }

  public String getProperty(String resourceName, String key) throws AppException, InformationalException {
    String value = cache.computeIfAbsent(resourceName, PropertiesResourceCache::load).getProperty(key);
    if (value == null) {
      throw new AppException(INFRASTRUCTURE.ERR_PROPERTY_NOT_FOUND).arg(key).arg(resourceName);
    }
    return value;
  }

  /** The properties file of that path on the class path; empty when there is none. */
  public static Properties load(String resourceName) {
    Properties p = new Properties();
    byte[] content = content(resourceName);
    if (content != null) {
      try {
        p.load(new StringReader(new String(content, StandardCharsets.UTF_8)));
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return p;
  }

  /** The bytes of the properties file of that path on the class path; null when there is none. */
  public static byte[] content(String resourceName) {
    try (InputStream in = PropertiesResourceCache.class.getClassLoader().getResourceAsStream(resourceName + ".properties")) {
      return in == null ? null : in.readAllBytes();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
