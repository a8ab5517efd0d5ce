package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Access checks of the life event operations. */
@ImplementedBy(CitizenLifeEventsSecurityImpl.class)
public interface CitizenLifeEventsSecurity {

  /** Rejects the public user and users not linked to a participant. */
  void performDefaultSecurityChecks() throws AppException, InformationalException;

  /** Rejects a life event of another participant than the logged in user. */
  void checkConcernRoleID(LifeEvent lifeEvent) throws AppException, InformationalException;

  /** Rejects a life event the logged in user may not see. */
  void checkLifeEventSecurity(LifeEvent lifeEvent) throws AppException, InformationalException;
}
