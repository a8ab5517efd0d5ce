/*
 * Singleton that answers lookups by delegating to MotivationDAO and returns the Motivation through
 * its narrower accessor type.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
class MotivationAccessorDAOImpl implements MotivationAccessorDAO {

  @Inject
  MotivationDAO motivationDAO;

  @Override
  public MotivationAccessor get(long id) {
    // Goes through MotivationDAO, so its access check applies here too.
    MotivationAccessor motivationAccessor = motivationDAO.get(id);
    return motivationAccessor;
  }

}
