package norvora.citizenworkspace.motivations.impl;

import java.util.Collection;

/** Raises the motivation events on every bound listener (the event dispatcher of MotivationEvents). */
public class MotivationEventsDispatcher extends MotivationEvents {

  private final Collection<? extends MotivationEvents> listeners;

  public MotivationEventsDispatcher(Collection<? extends MotivationEvents> listeners) {
    this.listeners = listeners;
  }

  @Override
  public void motivationCancelled(MotivationAccessor motivation) {
    for (MotivationEvents l : listeners) {
      l.motivationCancelled(motivation);
    }
  }

  @Override
  public void motivationCompleted(MotivationAccessor motivation) {
    for (MotivationEvents l : listeners) {
      l.motivationCompleted(motivation);
    }
  }

  @Override
  public void motivationEvaluated(MotivationAccessor motivation) {
    for (MotivationEvents l : listeners) {
      l.motivationEvaluated(motivation);
    }
  }

  @Override
  public void motivationInProgress(MotivationAccessor motivation) {
    for (MotivationEvents l : listeners) {
      l.motivationInProgress(motivation);
    }
  }
}
