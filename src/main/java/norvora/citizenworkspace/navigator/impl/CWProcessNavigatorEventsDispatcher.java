package norvora.citizenworkspace.navigator.impl;

import java.util.Collection;
import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.datastore.impl.Entity;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeApplication;

/** Raises the navigator process events on every bound listener (the event dispatcher of CWProcessNavigatorEvents). */
public class CWProcessNavigatorEventsDispatcher extends CWProcessNavigatorEvents {

  private final Collection<? extends CWProcessNavigatorEvents> listeners;

  public CWProcessNavigatorEventsDispatcher(Collection<? extends CWProcessNavigatorEvents> listeners) {
    this.listeners = listeners;
  }

  @Override
  public void submitIntake(IntakeApplication intakeApplication, ConcernRole navigator, String username)
    throws InformationalException, AppException {
    for (CWProcessNavigatorEvents l : listeners) {
      l.submitIntake(intakeApplication, navigator, username);
    }
  }

  @Override
  public void submitLifeEvent(LifeEvent lifeEvent, ConcernRole navigator, String username)
    throws InformationalException, AppException {
    for (CWProcessNavigatorEvents l : listeners) {
      l.submitLifeEvent(lifeEvent, navigator, username);
    }
  }

  @Override
  public void setupMotivation(Motivation motivation, ConcernRole navigator, String username)
    throws InformationalException, AppException {
    for (CWProcessNavigatorEvents l : listeners) {
      l.setupMotivation(motivation, navigator, username);
    }
  }

  @Override
  public void completeScreening(ScreeningType screening, Entity rootDatastoreEntity, ConcernRole navigator,
    String username) throws InformationalException, AppException {
    for (CWProcessNavigatorEvents l : listeners) {
      l.completeScreening(screening, rootDatastoreEntity, navigator, username);
    }
  }
}
