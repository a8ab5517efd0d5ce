package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ApplicationCategoryDAOImpl.class)
public interface ApplicationCategoryDAO extends StandardDAO<ApplicationCategory> {

  /** The active categories in display order. */
  List<ApplicationCategory> listActive();
}
