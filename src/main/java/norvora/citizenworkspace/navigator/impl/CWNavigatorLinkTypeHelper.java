package norvora.citizenworkspace.navigator.impl;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizenworkspace.codetable.impl.CwEntityTypeEntry;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.message.CWNAVIGATORLINK;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.util.persistence.Entity;
import norvora.util.persistence.ValidationHelper;
import norvora.workspaceservices.intake.impl.IntakeApplication;

/**
 * A class with utility methods for navigator link and process entity
 * code type combinations.
 */
 class CWNavigatorLinkTypeHelper {

  /**
   * Determine the {@code CwEntityTypeEntry} code associated with the
   * specific type of the entity.
   *
   * @param processEntity the process entity to check.
   * @return A code type for the process entity type, or null if the type is
   *         not supported.
   */
  CwEntityTypeEntry getEntityTypeForEntity(Entity processEntity) {

    // The first matching interface wins. If an entity implemented more than one of these, the
    // order of the checks decides its type.
    if (processEntity instanceof IntakeApplication) {
      return CwEntityTypeEntry.INTAKE;
    } else if (processEntity instanceof ScreeningType) {
      return CwEntityTypeEntry.SCREENING;
    } else if (processEntity instanceof Motivation) {
      return CwEntityTypeEntry.MOTIVATION;
    } else if (processEntity instanceof LifeEvent) {
      return CwEntityTypeEntry.LIFE_EVENT;
    } else {
      // The error is only queued. The caller still gets null and must not dereference it without
      // checking.
      ValidationHelper.addValidationError(
        CWNAVIGATORLINK.ERR_NAVIGATOR_UNSUPPORTED_TYPE, null);
    }

    return null;

  }

}
