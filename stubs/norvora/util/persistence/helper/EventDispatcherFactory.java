// Stand-in for the platform's injected event dispatcher source.
package norvora.util.persistence.helper;

public class EventDispatcherFactory<T> {

  /** A T whose every call goes to all listeners bound for T. */
  public T get(Class<T> type) {
    return new StandardEventDispatcher<>(type).getInstance();
  }
}
