/*
 * Reads ApplicationCategory rows through a TableAdapter, and its one query keeps only rows whose
 * recordStatus is the NORMAL code, in display order.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.ApplicationCategoryDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class ApplicationCategoryDAOImpl
  extends StandardDAOImpl<ApplicationCategory, ApplicationCategoryDtls>
  implements ApplicationCategoryDAO {

  /**
   * Static, so every instance shares one adapter for the ApplicationCategory table, keyed on
   * applicationCategoryID; the same adapter is passed to the superclass.
   */
  private static final TableAdapter<ApplicationCategoryDtls> adapter =
    new TableAdapter<ApplicationCategoryDtls>(ApplicationCategoryDtls.class,
      "ApplicationCategory", "applicationCategoryID");

  protected ApplicationCategoryDAOImpl() {
    super(adapter, ApplicationCategory.class);
  }

  @Override
  public List<ApplicationCategory> listActive() {
    // The ID after displayOrder breaks ties: categories 5 and 3, both with display order 1, come
    // back as 3 then 5. The rows found are passed to newList for the returned list.
    return newList(adapter.search("recordStatus = ? ORDER BY displayOrder, applicationCategoryID",
      RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
