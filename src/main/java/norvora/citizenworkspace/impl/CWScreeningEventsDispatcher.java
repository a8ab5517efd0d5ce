package norvora.citizenworkspace.impl;

import java.util.Collection;
import java.util.List;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.rules.impl.Program;
import norvora.datastore.impl.Entity;
import norvora.util.type.DateTime;

/** Raises the screening events on every bound listener (the event dispatcher of CWScreeningEvents). */
public class CWScreeningEventsDispatcher extends CWScreeningEvents {

  private final Collection<? extends CWScreeningEvents> listeners;

  public CWScreeningEventsDispatcher(Collection<? extends CWScreeningEvents> listeners) {
    this.listeners = listeners;
  }

  @Override
  public void screeningResultsAvailable(ScreeningType screeningType,
    List<Program> eligibleProgramList, Entity rootDatastore, DateTime screeningExecutionDateTime) {
    for (CWScreeningEvents l : listeners) {
      l.screeningResultsAvailable(screeningType, eligibleProgramList, rootDatastore,
        screeningExecutionDateTime);
    }
  }

  @Override
  public void startScreeningScript(ScreeningType screeningType, Entity rootDatastore,
    DateTime screeningExecutionDateTime) {
    for (CWScreeningEvents l : listeners) {
      l.startScreeningScript(screeningType, rootDatastore, screeningExecutionDateTime);
    }
  }

  @Override
  public void exitScreeningScript(ScreeningType screeningType, Entity rootDatastore,
    DateTime screeningExecutionDateTime) {
    for (CWScreeningEvents l : listeners) {
      l.exitScreeningScript(screeningType, rootDatastore, screeningExecutionDateTime);
    }
  }

  @Override
  public void quitScreeningScript(ScreeningType screeningType, Entity rootDatastore,
    DateTime screeningExecutionDateTime) {
    for (CWScreeningEvents l : listeners) {
      l.quitScreeningScript(screeningType, rootDatastore, screeningExecutionDateTime);
    }
  }
}
