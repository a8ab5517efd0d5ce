/*
 * Registers Guice map bindings keyed by string codes, so that injected code can pick an
 * implementation by message type or online script type. configure builds three separate maps:
 * participant message strategies, participant message property-file strategies, and IEG engine API
 * hook points. The order of the three calls does not change the result, because each call builds
 * its own map.
 */
package norvora.citizenworkspace.rest.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.citizenworkspace.codetable.OnlineScriptType;
import norvora.citizenworkspace.rest.facade.impl.UAIEGEngineAPIHookPoints;
import norvora.citizenworkspace.rest.facade.impl.UAMotivationsIEGEngineAPIHookPoints;
import norvora.ieg.rest.facade.impl.IEGEngineAPIHookPoints;
import norvora.participantmessages.codetable.ParticipantMessageType;
import norvora.participantmessages.impl.ParticipantMessagePropertiesFileStrategy;
import norvora.participantmessages.impl.ParticipantMessageStrategy;
import norvora.participantmessages.impl.ParticipantMessageStrategyImpl;

/**
 * Guice Module configuration
 *
 */
public class Module extends AbstractModule {

  /**
   * Each MapBinder contributes to an injectable Map from String to the bound interface. A key
   * bound twice, whether here or in another module contributing to the same map, makes injector
   * creation fail unless duplicates are permitted.
   */
  @Override
  protected void configure() {

    // Bind Participant Message Strategy
    configureParticipantMessageStrategy();

    // Bind Participant Message Properties File Strategy
    configureParticipantMessagePropertiesStrategy();

    // Bind Hook Points
    configureIEGEngineAPIHookPoints();
  }

  /**
   * Bind the IEG engine API hook point implementations to script types.
   */
  private void configureIEGEngineAPIHookPoints() {
    // Seven online script types share one hook-point implementation, and only the literal key
    // Motivations gets its own class. A new script type therefore needs a binding here, or a
    // lookup in the injected map returns null.
    final MapBinder<String, IEGEngineAPIHookPoints> mapbinder = MapBinder
        .newMapBinder(binder(), String.class, IEGEngineAPIHookPoints.class);

    mapbinder.addBinding(OnlineScriptType.FILTER_SCREENING).to(
        UAIEGEngineAPIHookPoints.class);

    mapbinder.addBinding(OnlineScriptType.INTAKE).to(
        UAIEGEngineAPIHookPoints.class);

    mapbinder.addBinding(OnlineScriptType.LIFE_EVENT).to(
        UAIEGEngineAPIHookPoints.class);

    mapbinder.addBinding(OnlineScriptType.SCREENING).to(
        UAIEGEngineAPIHookPoints.class);

    mapbinder.addBinding(OnlineScriptType.SUBMISSION).to(
        UAIEGEngineAPIHookPoints.class);

    mapbinder.addBinding(OnlineScriptType.TRIAGE).to(
        UAIEGEngineAPIHookPoints.class);

    mapbinder.addBinding(OnlineScriptType.APPEAL).to(
        UAIEGEngineAPIHookPoints.class);

    mapbinder.addBinding("Motivations").to(
        UAMotivationsIEGEngineAPIHookPoints.class);
  }

  /**
   * Bind the Participant Message Properties File Strategy specific
   * implementation to message type(s)
   */
  private void configureParticipantMessagePropertiesStrategy() {

    // Seven message types resolve to the same property-file strategy. That strategy returns a file
    // name for only five type codes and null for the rest.
    final MapBinder<String, ParticipantMessagePropertiesFileStrategy> participantMessagePropertiesFileMapBinder = MapBinder
        .newMapBinder(binder(), String.class,
            ParticipantMessagePropertiesFileStrategy.class);

    participantMessagePropertiesFileMapBinder.addBinding(
        ParticipantMessageType.PAYMENT).to(
        ParticipantMessagePropertiesFileStrategyImpl.class);

    participantMessagePropertiesFileMapBinder.addBinding(
        ParticipantMessageType.MEETING).to(
        ParticipantMessagePropertiesFileStrategyImpl.class);

    participantMessagePropertiesFileMapBinder.addBinding(
        ParticipantMessageType.VERIFICATION).to(
        ParticipantMessagePropertiesFileStrategyImpl.class);

    participantMessagePropertiesFileMapBinder.addBinding(
        ParticipantMessageType.APPLICATION).to(
        ParticipantMessagePropertiesFileStrategyImpl.class);

    participantMessagePropertiesFileMapBinder.addBinding(
        ParticipantMessageType.SYSTEM).to(
        ParticipantMessagePropertiesFileStrategyImpl.class);

    participantMessagePropertiesFileMapBinder.addBinding(
        ParticipantMessageType.APPEAL).to(
        ParticipantMessagePropertiesFileStrategyImpl.class);

    participantMessagePropertiesFileMapBinder.addBinding(
        ParticipantMessageType.NOMESSAGE).to(
        ParticipantMessagePropertiesFileStrategyImpl.class);
  }

  /**
   * Bind the Participant Message Strategy specific implementation to message
   * type(s)
   */
  private void configureParticipantMessageStrategy() {

    // Only the appeal and no-message types get a message strategy here; a lookup for any other
    // type in this map yields null unless another module binds it.
    final MapBinder<String, ParticipantMessageStrategy> participantMessageStrategyMapBinder = MapBinder
        .newMapBinder(binder(), String.class,
            ParticipantMessageStrategy.class);

    participantMessageStrategyMapBinder.addBinding(
        ParticipantMessageType.APPEAL).to(
        ParticipantMessageStrategyImpl.class);

    participantMessageStrategyMapBinder.addBinding(
        ParticipantMessageType.NOMESSAGE).to(
        ParticipantMessageStrategyImpl.class);
  }
}
