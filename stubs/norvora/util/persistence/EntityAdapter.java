// Stand-in for the platform's bridge from an entity implementation to its generated data access.
package norvora.util.persistence;

public interface EntityAdapter<K, D> {

  int getVersionNo(D dtls);

  K getKey(D dtls);

  D newDetails();

  D read(K key, boolean lockForUpdate);

  void insert(D dtls);

  void modifyNoLock(D dtls);

  /** Writes the version the caller read into dtls and modifies; the data access checks and bumps it. */
  void modifyWithOptimisticLock(D dtls, int versionNo);

  void remove(K key);
}
