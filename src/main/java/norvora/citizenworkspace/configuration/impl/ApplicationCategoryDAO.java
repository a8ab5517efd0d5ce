/*
 * Adds to the standard data access for application categories a query for the active ones.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Guice falls back to ApplicationCategoryDAOImpl when nothing else is bound.
 */
@ImplementedBy(ApplicationCategoryDAOImpl.class)
public interface ApplicationCategoryDAO extends StandardDAO<ApplicationCategory> {

  /**
   * The active categories in display order.
   */
  List<ApplicationCategory> listActive();
}
