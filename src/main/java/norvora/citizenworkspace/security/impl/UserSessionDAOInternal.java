/*
 * Adds to the session lookup, for internal access, a method that creates a new saved session and
 * returns it loaded.
 */
package norvora.citizenworkspace.security.impl;

import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public interface UserSessionDAOInternal extends UserSessionDAO {

  public UserSession newInstanceAndInit()
    throws InformationalException;

}
