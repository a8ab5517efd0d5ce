/*
 * Finds the active screening types that use a given script, either as their screening script or as
 * their filter screening script. Both queries share one table adapter and match only rows with the
 * NORMAL record status. They set no ORDER BY, so the order of the returned list is whatever the
 * search yields.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.ScreeningTypeDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class ScreeningTypeDAOImpl extends StandardDAOImpl<ScreeningType, ScreeningTypeDtls>
  implements ScreeningTypeDAO {

  private static final TableAdapter<ScreeningTypeDtls> adapter =
    new TableAdapter<ScreeningTypeDtls>(ScreeningTypeDtls.class, "ScreeningType",
      "screeningTypeID");

  protected ScreeningTypeDAOImpl() {
    super(adapter, ScreeningType.class);
  }

  @Override
  public List<ScreeningType> listActiveByScreeningScriptID(String scriptID) {
    return newList(adapter.search("screeningScriptID = ? AND recordStatus = ?", scriptID,
      RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<ScreeningType> listActiveByFilterScriptID(String scriptID) {
    return newList(adapter.search("filterScreeningScriptID = ? AND recordStatus = ?", scriptID,
      RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
