// Stand-in for the platform's entity with a life-cycle state (a code table entry).
package norvora.util.persistence.helper;

public interface Lifecycle<E> {

  E getLifecycleState();
}
