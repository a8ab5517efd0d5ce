/*
 * Reads results page actions through a table adapter bound to the ResultsPageAction table, keyed
 * by resultsPageActionID, and lists the active actions offered for one results state.
 */
package norvora.citizenworkspace.resultspage.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.resultspage.struct.ResultsPageActionDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class ResultsPageActionDAOImpl extends StandardDAOImpl<ResultsPageAction, ResultsPageActionDtls>
  implements ResultsPageActionDAO {

  private static final TableAdapter<ResultsPageActionDtls> adapter =
    new TableAdapter<ResultsPageActionDtls>(ResultsPageActionDtls.class, "ResultsPageAction",
      "resultsPageActionID");

  protected ResultsPageActionDAOImpl() {
    super(adapter, ResultsPageAction.class);
  }

  @Override
  public List<ResultsPageAction> listActiveByState(String state) {
    // Only rows with the NORMAL record status code are returned, and rows with equal displayOrder
    // are ordered by their ID, so they come back in the same sequence on every call.
    return newList(adapter.search(
      "state = ? AND recordStatus = ? ORDER BY displayOrder, resultsPageActionID", state,
      RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
