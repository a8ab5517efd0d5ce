// Stand-in for the platform's event dispatcher: getInstance() calls every bound listener.
package norvora.util.persistence;

public interface EventDispatcher<T> {

  T getInstance();
}
