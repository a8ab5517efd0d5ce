package norvora.citizenworkspace.resultspage.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ResultsPageActionDAOImpl.class)
public interface ResultsPageActionDAO extends StandardDAO<ResultsPageAction> {

  /** The active actions for results in the state, in display order. */
  List<ResultsPageAction> listActiveByState(String state);
}
