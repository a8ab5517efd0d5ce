/*
 * Reads CitizenWorkspaceLocale rows through a TableAdapter, and its query returns rows whose
 * recordStatus is the NORMAL code.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.CitizenWorkspaceLocaleDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class CitizenWorkspaceLocaleDAOImpl
  extends StandardDAOImpl<CitizenWorkspaceLocale, CitizenWorkspaceLocaleDtls>
  implements CitizenWorkspaceLocaleDAO {

  /**
   * Static adapter for the CitizenWorkspaceLocale table, keyed on citizenWorkspaceLocaleID and
   * shared with the superclass.
   */
  private static final TableAdapter<CitizenWorkspaceLocaleDtls> adapter =
    new TableAdapter<CitizenWorkspaceLocaleDtls>(CitizenWorkspaceLocaleDtls.class,
      "CitizenWorkspaceLocale", "citizenWorkspaceLocaleID");

  protected CitizenWorkspaceLocaleDAOImpl() {
    super(adapter, CitizenWorkspaceLocale.class);
  }

  @Override
  public List<CitizenWorkspaceLocale> listActive() {
    // Ordered by ID, so locales with IDs 4 and 1 come back as 1 then 4; the found rows go to
    // newList for the result.
    return newList(adapter.search("recordStatus = ? ORDER BY citizenWorkspaceLocaleID",
      RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
