// Stand-in for the platform's replaceable-implementation registry used by every generated factory;
// the stand-in host registers no replacements, so each factory makes its own class.
package norvora.util.internal;

public final class ProcessFactory {

  private ProcessFactory() {
  }

  /** The registered replacement for the interface: none in this host. */
  public static Object getInstance(Class<?> intf) {
    return null;
  }

  public static Object useInstance(Object fallback) {
    return fallback;
  }
}
