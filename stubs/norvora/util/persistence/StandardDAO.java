// Stand-in for the platform's DAO of entities with a long id.
package norvora.util.persistence;

public interface StandardDAO<E extends StandardEntity> extends ReaderDAO<Long, E> {

  E newInstance();
}
