// Stand-in for the platform's entity base whose rows are cancelled (recordStatus) rather than deleted.
package norvora.util.persistence.helper;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.StringHelper;

public abstract class SingleTableLogicallyDeleteableEntityImpl<D> extends SingleTableEntityImpl<D>
  implements LogicallyDeleteable {

  /** A new row is active unless the entity set its status. */
  @Override
  public void insert() throws InformationalException {
    if (StringHelper.isEmpty(getRecordStatus())) {
      setRecordStatus(RECORDSTATUSEntry.NORMAL.getCode());
    }
    super.insert();
  }

  @Override
  public void cancel(int versionNo) throws InformationalException {
    setRecordStatus(RECORDSTATUSEntry.CANCELLED.getCode());
    modify(versionNo);
  }

  @Override
  public RECORDSTATUSEntry getLifecycleState() {
    return RECORDSTATUSEntry.get(getRecordStatus());
  }

  private String getRecordStatus() {
    try {
      return (String) getDtls().getClass().getField("recordStatus").get(getDtls());
    } catch (ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  private void setRecordStatus(String code) {
    try {
      getDtls().getClass().getField("recordStatus").set(getDtls(), code);
    } catch (ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }
}
