// Stand-in for the platform's replaceable-implementation registry used by every generated factory.
package norvora.util.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProcessFactory {

  private static final Map<Class<?>, Object> REPLACEMENTS = new ConcurrentHashMap<>();

  private ProcessFactory() {
  }

  /** The registered replacement for the interface, or null. */
  public static Object getInstance(Class<?> intf) {
    return REPLACEMENTS.get(intf);
  }

  public static Object useInstance(Object fallback) {
    return fallback;
  }

  public static void register(Class<?> intf, Object instance) {
    REPLACEMENTS.put(intf, instance);
  }
}
