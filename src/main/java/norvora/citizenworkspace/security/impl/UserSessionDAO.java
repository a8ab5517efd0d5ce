/*
 * Looks up a user session by id; Guice binds it to UserSessionDAOImpl by default.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(UserSessionDAOImpl.class)
public interface UserSessionDAO {

  public UserSession get(
    Long id);

}
