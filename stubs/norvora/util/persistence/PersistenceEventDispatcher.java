// Stand-in for the platform's per-entity persistence event dispatcher (returned, never used).
package norvora.util.persistence;

public interface PersistenceEventDispatcher<K, E extends Entity<K>> {
}
