package norvora.citizenworkspace.resultscategory.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * Guice's default binding, used unless an explicit binding replaces it.
 */
@ImplementedBy(ResultsCategoryDAOImpl.class)
public interface ResultsCategoryDAO extends StandardDAO<ResultsCategory> {

  /**
   * The active category with the reference, or null.
   */
  ResultsCategory readActivebyReference(String reference);
}
