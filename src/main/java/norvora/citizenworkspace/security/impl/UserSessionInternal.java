package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Restricted extension of {@link UserSession} that exposes session loading
 * and the navigator token.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(UserSessionImpl.class)
public interface UserSessionInternal extends UserSession {

  /**
   * @param sessionId Long
   */
  public void loadSession(final Long sessionId);

  /**
   * @returns String
   */
  public String getNavigatorToken();

  /**
   * @param naviagtorToken String
   */
  public void setNavigatorToken(final String naviagtorToken);

}
