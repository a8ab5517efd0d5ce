package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Access checks of the life event operations.
 */
@ImplementedBy(CitizenLifeEventsSecurityImpl.class)
public interface CitizenLifeEventsSecurity {

  /**
   * Rejects the public user and users not linked to a participant.
   *
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  void performDefaultSecurityChecks() throws AppException, InformationalException;

  /**
   * Rejects a life event of another participant than the logged in user.
   *
   * @param lifeEvent the life event
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  void checkConcernRoleID(LifeEvent lifeEvent) throws AppException, InformationalException;

  /**
   * Rejects a life event the logged in user may not see.
   *
   * @param lifeEvent the life event
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  void checkLifeEventSecurity(LifeEvent lifeEvent) throws AppException, InformationalException;
}
