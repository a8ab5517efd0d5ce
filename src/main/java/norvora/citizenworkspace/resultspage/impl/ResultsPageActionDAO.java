package norvora.citizenworkspace.resultspage.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Finds results page actions by state; only records in NORMAL status are returned.
 */
@ImplementedBy(ResultsPageActionDAOImpl.class)
public interface ResultsPageActionDAO extends StandardDAO<ResultsPageAction> {

  /**
   * The active actions for results in the state, in display order.
   */
  List<ResultsPageAction> listActiveByState(String state);
}
