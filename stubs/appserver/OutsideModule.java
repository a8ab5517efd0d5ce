// Stand-in bindings of the outside systems that the project's Modules leave to the host.
package appserver;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;
import norvora.participantmessages.codetable.ParticipantMessageType;
import norvora.participantmessages.impl.ParticipantMessageStrategy;
import norvora.participantmessages.impl.ParticipantMessageStrategyImpl;

public class OutsideModule extends AbstractModule {

  @Override
  protected void configure() {
    // The message platform's default builder for its own message types (the project binds APPEAL, NOMESSAGE).
    MapBinder<String, ParticipantMessageStrategy> strategies =
      MapBinder.newMapBinder(binder(), String.class, ParticipantMessageStrategy.class);
    for (String type : new String[] {ParticipantMessageType.SYSTEM, ParticipantMessageType.VERIFICATION,
      ParticipantMessageType.MEETING, ParticipantMessageType.PAYMENT, ParticipantMessageType.APPLICATION}) {
      strategies.addBinding(type).to(ParticipantMessageStrategyImpl.class);
    }
  }
}
