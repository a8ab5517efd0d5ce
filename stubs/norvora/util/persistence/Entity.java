// Stand-in for the platform's persistent entity: an object with an id.
package norvora.util.persistence;

public interface Entity<K> {

  K getID();

  ContextContainer getContextContainer();

  PersistenceEventDispatcher<K, ? extends Entity<K>> getPersistenceEventDispatcher();
}
