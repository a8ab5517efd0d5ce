package norvora.citizenworkspace.impl;

import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * Events raised when a user starts an intake application.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface StartIntakeEvents {

   /**
    * User wants to start a new intake application.
    *
    * @param data A {@link Entity} containing the selected screeningID and programType
    * @throws AppException
    * @throws InformationalException
    */
  void startIntake(Entity data)
    throws AppException, InformationalException;
}
