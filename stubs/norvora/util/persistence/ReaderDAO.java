// Stand-in for the platform's DAO that reads entities by id.
package norvora.util.persistence;

public interface ReaderDAO<K, E extends Entity<K>> {

  E get(K id);
}
