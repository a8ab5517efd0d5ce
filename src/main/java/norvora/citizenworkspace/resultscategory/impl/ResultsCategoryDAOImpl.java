/*
 * Looks up results categories in the ResultsCategory table through a shared TableAdapter keyed on
 * resultsCategoryID.
 */
package norvora.citizenworkspace.resultscategory.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.resultscategory.struct.ResultsCategoryDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ResultsCategoryDAOImpl extends StandardDAOImpl<ResultsCategory, ResultsCategoryDtls>
  implements ResultsCategoryDAO {

  private static final TableAdapter<ResultsCategoryDtls> adapter =
    new TableAdapter<ResultsCategoryDtls>(ResultsCategoryDtls.class, "ResultsCategory",
      "resultsCategoryID");

  protected ResultsCategoryDAOImpl() {
    super(adapter, ResultsCategory.class);
  }

  @Override
  public ResultsCategory readActivebyReference(String reference) {
    // Matches both the reference and the NORMAL status code, so an inactive category with the
    // right reference is not returned; the row from first is turned into an entity by getEntity.
    return getEntity(adapter.first("reference = ? AND recordStatus = ?", reference,
      RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
