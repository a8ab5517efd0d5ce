/*
 * Reads motivation types from the MotivationType table through a shared TableAdapter keyed on
 * motivationTypeID, and wraps the rows as entities with newList.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.motivations.struct.MotivationTypeDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class MotivationTypeDAOImpl extends StandardDAOImpl<MotivationType, MotivationTypeDtls>
  implements MotivationTypeDAO {

  /**
   * Static, so every use of the DAO shares one adapter.
   */
  private static final TableAdapter<MotivationTypeDtls> adapter =
    new TableAdapter<MotivationTypeDtls>(MotivationTypeDtls.class, "MotivationType",
      "motivationTypeID");

  protected MotivationTypeDAOImpl() {
    super(adapter, MotivationType.class);
  }

  @Override
  public List<MotivationType> listActive() {
    // Keeps rows whose recordStatus equals the NORMAL code, ordered by ID.
    return newList(adapter.search("recordStatus = ? ORDER BY motivationTypeID",
      RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<MotivationType> listAll() {
    // The condition 1 = 1 matches every row, so records of any status come back, ordered by ID.
    return newList(adapter.search("1 = 1 ORDER BY motivationTypeID"));
  }
}
