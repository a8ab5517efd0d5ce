package norvora.citizenworkspace.resultscategory.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.CategoryActionStateEntry;
import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Guice binds this interface to CategoryActionDAOImpl unless an explicit binding replaces it.
 */
@ImplementedBy(CategoryActionDAOImpl.class)
public interface CategoryActionDAO extends StandardDAO<CategoryAction> {

  /**
   * The active actions of the category for the display state, in display order.
   */
  List<CategoryAction> listActiveByCategoryAndDisplayState(ResultsCategory resultsCategory,
    CategoryActionStateEntry displayState);
}
