/*
 * External lookup of a motivation by ID, exposed only through its accessor view.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(MotivationAccessorDAOImpl.class)
public interface MotivationAccessorDAO {

  public MotivationAccessor get(long id);

}
