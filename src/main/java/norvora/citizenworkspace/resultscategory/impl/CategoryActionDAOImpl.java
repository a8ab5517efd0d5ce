/*
 * Reads category actions from the CategoryAction table through a shared TableAdapter and wraps
 * matching rows as CategoryAction entities.
 */
package norvora.citizenworkspace.resultscategory.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.codetable.impl.CategoryActionStateEntry;
import norvora.citizenworkspace.resultscategory.struct.CategoryActionDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class CategoryActionDAOImpl extends StandardDAOImpl<CategoryAction, CategoryActionDtls>
  implements CategoryActionDAO {

  private static final TableAdapter<CategoryActionDtls> adapter =
    new TableAdapter<CategoryActionDtls>(CategoryActionDtls.class, "CategoryAction",
      "categoryActionID");

  protected CategoryActionDAOImpl() {
    super(adapter, CategoryAction.class);
  }

  @Override
  public List<CategoryAction> listActiveByCategoryAndDisplayState(
    ResultsCategory resultsCategory, CategoryActionStateEntry displayState) {
    // Filters on the category's ID, the state's code and the NORMAL status, then sorts by
    // displayOrder and by ID. For example, two actions with displayOrder 1 and IDs 7 and 4 come
    // back as 4, then 7. A null category or state fails with a NullPointerException.
    return newList(adapter.search("resultsCategoryID = ? AND displayState = ? AND recordStatus = ?"
      + " ORDER BY displayOrder, categoryActionID", resultsCategory.getID(),
      displayState.getCode(), RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
