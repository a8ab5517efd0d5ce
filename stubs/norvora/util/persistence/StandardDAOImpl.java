// Stand-in for the platform's DAO base: entities made by the injector over an entity adapter.
// get(id) does not read; the row is read (and a missing one reported) on first data access.
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import norvora.util.persistence.helper.SingleTableEntityImpl;

public abstract class StandardDAOImpl<E extends StandardEntity, D> implements StandardDAO<E> {

  private final EntityAdapter<Long, D> adapter;
  private final Class<E> entityClass;

  protected StandardDAOImpl(EntityAdapter<Long, D> adapter, Class<E> entityClass) {
    this.adapter = adapter;
    this.entityClass = entityClass;
  }

  @Override
  public E get(Long id) {
    return create(id, null);
  }

  @Override
  public E newInstance() {
    E entity = create(null, adapter.newDetails());
    ((SingleTableEntityImpl<?>) entity).setNewInstanceDefaults();
    return entity;
  }

  protected E getEntity(D dtls) {
    return dtls == null ? null : create(adapter.getKey(dtls), dtls);
  }

  protected List<E> newList(D[] dtls) {
    List<E> list = new ArrayList<>();
    for (D d : dtls) {
      list.add(getEntity(d));
    }
    return list;
  }

  protected Set<E> newSet(D[] dtls) {
    return new LinkedHashSet<>(newList(dtls));
  }

  @SuppressWarnings("unchecked")
  private E create(Long id, D dtls) {
    E entity = GuiceWrapper.getInjector().getInstance(entityClass);
    ((SingleTableEntityImpl<D>) entity).attach(adapter, id, dtls);
    return entity;
  }
}
