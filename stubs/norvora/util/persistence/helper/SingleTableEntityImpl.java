// Stand-in for the platform's entity base over one table row: the Dtls of the row, read on first
// access through the entity adapter, validated before insert and modify.
package norvora.util.persistence.helper;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.persistence.ContextContainer;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.PersistenceEventDispatcher;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.struct.Struct;

public abstract class SingleTableEntityImpl<D> implements StandardEntity {

  private EntityAdapter<Long, D> adapter;
  private Long id;
  private D dtls;
  private D original;

  /** Binds this entity to its adapter: a stored row by id (dtls null: read lazily) or a new row (id null). */
  public void attach(EntityAdapter<Long, D> adapter, Long id, D dtls) {
    this.adapter = adapter;
    this.id = id;
    this.dtls = dtls;
    this.original = dtls == null ? null : copy(dtls);
  }

  protected D getDtls() {
    if (dtls == null) {
      dtls = adapter.read(id, false);
      original = copy(dtls);
    }
    return dtls;
  }

  public RowManager getRowManager() {
    return new RowManager();
  }

  /** The row as last read or written. */
  public final class RowManager {

    public D getOriginalDtls() {
      getDtls();
      return original;
    }
  }

  @Override
  public Long getID() {
    return id;
  }

  public int getVersionNo() {
    return adapter.getVersionNo(getDtls());
  }

  @Override
  public ContextContainer getContextContainer() {
    return null;
  }

  @Override
  public PersistenceEventDispatcher<Long, ? extends StandardEntity> getPersistenceEventDispatcher() {
    return null;
  }

  public void setNewInstanceDefaults() {
  }

  public abstract void mandatoryFieldValidation();

  public abstract void crossFieldValidation();

  public abstract void crossEntityValidation();

  public void insert() throws InformationalException {
    validate();
    adapter.insert(getDtls());
    id = adapter.getKey(dtls);
    original = copy(dtls);
  }

  public void modify() throws InformationalException {
    validate();
    adapter.modifyNoLock(getDtls());
    original = copy(dtls);
  }

  /** Refused when versionNo is not the version of the row as read. */
  public void modify(Integer versionNo) throws InformationalException {
    if (versionNo == null || versionNo != adapter.getVersionNo(getDtls())) {
      ValidationHelper.addValidationError(new AppException(INFRASTRUCTURE.ERR_RECORD_CHANGED)
        .arg(dtls.getClass().getSimpleName().replace("Dtls", "")));
      ValidationHelper.failIfErrorsExist();
    }
    validate();
    adapter.modifyWithOptimisticLock(dtls, versionNo);
    original = copy(dtls);
  }

  public void remove() throws InformationalException {
    adapter.remove(getID());
  }

  private void validate() throws InformationalException {
    mandatoryFieldValidation();
    ValidationHelper.failIfErrorsExist();
    crossFieldValidation();
    crossEntityValidation();
    ValidationHelper.failIfErrorsExist();
  }

  private D copy(D from) {
    D to = adapter.newDetails();
    ((Struct<?>) to).assign(from);
    return to;
  }
}
