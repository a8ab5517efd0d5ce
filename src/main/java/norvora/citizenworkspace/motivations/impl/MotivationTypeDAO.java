/*
 * Declares lookups for motivation types; Guice binds this interface to MotivationTypeDAOImpl,
 * where listActive keeps only normal-status rows.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

@ImplementedBy(MotivationTypeDAOImpl.class)
public interface MotivationTypeDAO extends StandardDAO<MotivationType> {

  List<MotivationType> listActive();

  /**
   * All motivation types, active or not.
   */
  List<MotivationType> listAll();
}
