/*
 * Abstract listener with an empty default hook for each motivation transition: cancelled,
 * completed, evaluated and in progress. Subclasses override only the events they care about.
 */
package norvora.citizenworkspace.motivations.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public abstract class MotivationEvents {

  public void motivationCancelled(MotivationAccessor motivation) {
  }

  public void motivationCompleted(MotivationAccessor motivation) {
  }

  public void motivationEvaluated(MotivationAccessor motivation) {
  }

  public void motivationInProgress(MotivationAccessor motivation) {
  }
}
