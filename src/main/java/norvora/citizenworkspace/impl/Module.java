/*
 * Wires Citizen Workspace services into Guice: configure installs the outreach BOM module, binds
 * two event dispatchers and three listener sets directly, then calls one private helper per
 * concern, all adding bindings to the same binder. Listener groups use Multibinder, so any module
 * can add more implementations to the same injectable Set. Lookups by code or name use MapBinder,
 * so callers inject a Map keyed by entity type, message type, annotation name or application code.
 * The XML reporter goes through OptionalBinder. Each helper binds its own keys, so their call
 * order inside configure does not change the resulting injector.
 */
package norvora.citizenworkspace.impl;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.multibindings.OptionalBinder;
import com.google.inject.name.Names;

import norvora.appeal.impl.OnlineAppealRequestEvents;
import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizenmessages.internal.impl.MeetingMessagePersistedMessageHandler;
import norvora.citizenmessages.internal.impl.PaymentMessagePersistedMessageHandler;
import norvora.citizenmessages.listeners.internal.impl.DynamicApplicationAcknowledgementEventListener;
import norvora.citizenmessages.listeners.internal.impl.FinancialComponentEventListener;
import norvora.citizenmessages.listeners.internal.impl.LiabilityInstrumentEventListener;
import norvora.citizenmessages.listeners.internal.impl.MeetingMessageListener;
import norvora.citizenmessages.listeners.internal.impl.OnlineAppealMessagePersistedMessageHandler;
import norvora.citizenmessages.listeners.internal.impl.OnlineAppealRequestEventListener;
import norvora.citizenmessages.listeners.internal.impl.PaymentInstrumentEventListener;
import norvora.citizenmessages.listeners.internal.impl.RegeneratePaymentEventListener;
import norvora.citizenmessages.listeners.internal.impl.VerificationMessageEventListener;
import norvora.citizenworkspace.citizencampaign.bom.impl.OutreachBOMModule;
import norvora.citizenworkspace.codetable.impl.CwEntityTypeEntry;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.motivations.impl.Annotation_Motivation_Display_Attribute;
import norvora.citizenworkspace.motivations.impl.Annotation_Motivation_Display_Element;
import norvora.citizenworkspace.motivations.impl.Annotation_Motivation_Exclude_Attribute;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.motivations.impl.MotivationIntakeApplicationLinkHelperImpl;
import norvora.citizenworkspace.navigator.impl.CWProcessNavigatorEvents;
import norvora.citizenworkspace.navigator.impl.CWProcessNavigatorEventsListener;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceExternalUserLocationExemption;
import norvora.citizenworkspace.security.impl.CitizenWorkspacePublicAccessSecurity;
import norvora.citizenworkspace.security.impl.CreateAccountPageDataValidator;
import norvora.citizenworkspace.security.impl.LogonPageDataValidator;
import norvora.citizenworkspace.security.impl.PageDataValidator;
import norvora.codetable.APPLICATION_CODE;
import norvora.core.impl.ExternalUserLocationExemption;
import norvora.core.sl.event.impl.FinancialComponentEvent;
import norvora.core.sl.event.impl.LiabilityInstrumentEvent;
import norvora.core.sl.event.impl.PaymentInstrumentEvent;
import norvora.core.sl.event.impl.PaymentRegenerateEvent;
import norvora.creole.ruleitem.RuleItemAnnotation;
import norvora.ieg.facade.impl.IEGScriptEvents;
import norvora.ieg.player.impl.IEGPlayerEvents;
import norvora.meetings.sl.impl.Meeting;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.events.impl.CitizenMessagesEvent;
import norvora.participantmessages.impl.PersistedMessageHandler;
import norvora.util.persistence.EventDispatcher;
import norvora.util.persistence.ReaderDAO;
import norvora.util.persistence.helper.StandardEventDispatcher;
import norvora.util.security.PublicAccessUser;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.MotivationIntakeApplicationLinkHelper;
import norvora.workspaceservices.intake.impl.SendApplicationEvents;
import norvora.workspaceservices.intake.xmlreporters.impl.IEGXMLReporter;

/**
 * Bindings for various Citizen Workspace Service.
 */
public class Module extends AbstractModule {

  /**
   * Guice calls this once while building the injector, and any conflicting or duplicate binding
   * added here makes injector creation fail rather than failing later at an injection point.
   */
  public void configure() {

    // Installing the outreach module merges its bindings into this same injector, so none of its
    // keys may also be bound below.
    install(new OutreachBOMModule());

    bindCitizenMessages();
    bindPaymentEventListeners();

    // The anonymous TypeLiteral keeps the full generic type, so the key is
    // EventDispatcher<SendApplicationEvents> and an injection point must declare exactly that
    // parameterized type; toInstance makes every injection receive this one dispatcher object.
    bind(new TypeLiteral<EventDispatcher<SendApplicationEvents>>() {})
      .toInstance(new StandardEventDispatcher(SendApplicationEvents.class));

    // A second dispatcher is needed because Guice treats generic keys with different type
    // arguments as distinct, so the send-application dispatcher cannot be injected where
    // EventDispatcher<StartIntakeEvents> is asked for.
    bind(new TypeLiteral<EventDispatcher<StartIntakeEvents>>() {})
      .toInstance(new StandardEventDispatcher(StartIntakeEvents.class));

    // Other modules may call newSetBinder for the same type, and Guice merges every contribution
    // into one injectable Set<Meeting.MeetingEvents>.
    Multibinder<Meeting.MeetingEvents> meetingEvents =
      Multibinder.newSetBinder(binder(), new TypeLiteral<Meeting.MeetingEvents>() {
      });
    meetingEvents.addBinding().to(MeetingMessageListener.class);

    // The two IEG listener sets below follow the same pattern, each with one listener from this
    // package.
    Multibinder<IEGScriptEvents> iegScriptEvents =
      Multibinder.newSetBinder(binder(), new TypeLiteral<IEGScriptEvents>() {
      });
    iegScriptEvents.addBinding().to(IEGScriptEventsListener.class);

    Multibinder<IEGPlayerEvents> iegPlayerEvents =
      Multibinder.newSetBinder(binder(), new TypeLiteral<IEGPlayerEvents>() {
      });
    iegPlayerEvents.addBinding().to(IEGPlayerEventsListener.class);

    bindPageDataValidators();

    bindCWScreeningListeners();

    bindPersistedMessageHandlers();

    bindMotivationRulesAnnotations();

    bindMotivationIntakeApplicationLinkHelper();

    bindPublicUserSecurityImplementation();

    bindCWProcessNavigatorListeners();

    bindCWNavigatorLinkEntityTypes();

    bindCWExternalUserLocationExemption();

    bindOnlineAppealRequestMessageListener();

    bindCWIEGXMLReporter();
  }

  /**
   * Registers the listener for online appeal request events.
   */
  private void bindOnlineAppealRequestMessageListener() {
    // Creating the set binder lets other modules add further appeal request listeners to the same
    // Set; this module adds only one.
    final Multibinder<OnlineAppealRequestEvents> appealRequestMessageBinder =
      Multibinder.newSetBinder(binder(), new TypeLiteral<OnlineAppealRequestEvents>() {
      });

    appealRequestMessageBinder.addBinding().to(OnlineAppealRequestEventListener.class);
  }

  /**
   * Set a default CWExternalUserLocationExemption.
   *
   * <p>
   * This binds the ExternalUserLocationExemption to the CWExternalUserLocationExemption
   * in the Citizen Workspace solution.
   * </p>
   */
  private void bindCWExternalUserLocationExemption() {
    // A plain bind allows a single binding of ExternalUserLocationExemption in the whole injector,
    // so another module binding it too would stop the injector from being created.
    bind(ExternalUserLocationExemption.class).to(CitizenWorkspaceExternalUserLocationExemption.class);
  }

  /**
   * Binds the ReaderDAO used for each Citizen Workspace navigator link
   * entity type.
   */
  private void bindCWNavigatorLinkEntityTypes() {

    // Callers inject Map<CwEntityTypeEntry, ReaderDAO> and choose a DAO by a link's entity type; a
    // type with no entry gives null from a map lookup, and adding the same key twice in any module
    // fails injector creation.
    MapBinder<CwEntityTypeEntry, ReaderDAO> cwNavigatorLinkEntityBinder = MapBinder.newMapBinder(
      binder(),
      CwEntityTypeEntry.class,
      ReaderDAO.class);

    // For example, a link whose entity type is INTAKE is read through IntakeApplicationDAO.
    cwNavigatorLinkEntityBinder.addBinding(CwEntityTypeEntry.INTAKE)
      .to(IntakeApplicationDAO.class);
    cwNavigatorLinkEntityBinder.addBinding(CwEntityTypeEntry.LIFE_EVENT)
      .to(LifeEventDAO.class);
    cwNavigatorLinkEntityBinder.addBinding(CwEntityTypeEntry.MOTIVATION)
      .to(MotivationDAO.class);
    cwNavigatorLinkEntityBinder.addBinding(CwEntityTypeEntry.SCREENING)
      .to(ScreeningTypeDAO.class);

  }

  /**
   * Bind the concrete implementation of MotivationIntakeApplicationLinkHelper.
   */
  private void bindMotivationIntakeApplicationLinkHelper() {
    bind(MotivationIntakeApplicationLinkHelper.class).to(
      MotivationIntakeApplicationLinkHelperImpl.class);
  }

  /**
   * Binds all the Motivation Rules Annotations into a MapBinder with the
   * name of the Annotation as the key.
   */
  private void bindMotivationRulesAnnotations() {

    // Each key is the annotation class's own element-name constant, so a lookup with that name
    // string returns the matching annotation; keys must stay unique across every module
    // contributing to this map.
    MapBinder<String, RuleItemAnnotation> annotations = MapBinder
      .newMapBinder(
        binder(), String.class, RuleItemAnnotation.class);

    // If one of these constants is renamed or changed, lookups using the old name string no longer
    // find the annotation.
    annotations.addBinding(Annotation_Motivation_Display_Attribute.kXMLElement_Motivation_Display_Attribute).to(
        Annotation_Motivation_Display_Attribute.class);

    annotations.addBinding(Annotation_Motivation_Display_Element.kXMLElement_Motivation_Display_Element).to(
        Annotation_Motivation_Display_Element.class);

    annotations.addBinding(Annotation_Motivation_Exclude_Attribute.kXMLElement_Motivation_Exclude_Attribute).to(
        Annotation_Motivation_Exclude_Attribute.class);

  }

  /**
   * Binds the persisted message handler for each participant message type.
   */
  private void bindPersistedMessageHandlers() {

    // Key types are given as explicit TypeLiterals, and the result is an injectable
    // Map<ParticipantMessageTypeEntry, PersistedMessageHandler> from which a handler can be
    // fetched by message type.
    MapBinder<ParticipantMessageTypeEntry, PersistedMessageHandler> mapBinder = MapBinder
      .newMapBinder(
        binder(),
        TypeLiteral.get(ParticipantMessageTypeEntry.class),
        new TypeLiteral<PersistedMessageHandler>() {
        });

    mapBinder.addBinding(ParticipantMessageTypeEntry.MEETING)
      .to(MeetingMessagePersistedMessageHandler.class);

    mapBinder.addBinding(ParticipantMessageTypeEntry.PAYMENT)
      .to(PaymentMessagePersistedMessageHandler.class);

    // A message type with no entry here has no handler in the map unless another module adds one
    // under that key.
    mapBinder.addBinding(ParticipantMessageTypeEntry.APPEAL)
        .to(OnlineAppealMessagePersistedMessageHandler.class);

  }

  /**
   * Initialises the list of implementations of {@link CitizenMessagesEvent}.
   */
  private void bindCitizenMessages() {

    // Both listeners below join one Set<CitizenMessagesEvent>, so a component injecting the set
    // receives both of them together.
    final Multibinder<CitizenMessagesEvent> citizenMessagesBinder =
      Multibinder.newSetBinder(binder(), new TypeLiteral<CitizenMessagesEvent>() {
      });

    citizenMessagesBinder.addBinding().to(VerificationMessageEventListener.class);
    citizenMessagesBinder.addBinding().to(DynamicApplicationAcknowledgementEventListener.class);

  }

  /**
   *Initialise the Guice Multibinder to listen for the payment events
   */
  private void bindPaymentEventListeners() {

    // Four separate set binders follow, one per payment-related event type, each receiving a
    // single listener that other modules may add to.
    final Multibinder<PaymentInstrumentEvent> paymentInstrumentListeners =
      Multibinder.newSetBinder(binder(), new TypeLiteral<PaymentInstrumentEvent>() {
      });

    paymentInstrumentListeners.addBinding().to(PaymentInstrumentEventListener.class);

    final Multibinder<FinancialComponentEvent> financialComponentListeners =
      Multibinder.newSetBinder(binder(), new TypeLiteral<FinancialComponentEvent>() {
      });

    financialComponentListeners.addBinding().to(FinancialComponentEventListener.class);

    final Multibinder<PaymentRegenerateEvent> paymentRegenerateEventListeners =
      Multibinder.newSetBinder(binder(), new TypeLiteral<PaymentRegenerateEvent>() {
      });

    paymentRegenerateEventListeners.addBinding().to(RegeneratePaymentEventListener.class);

    final Multibinder<LiabilityInstrumentEvent> liabilityInstrumentEventListeners =
      Multibinder.newSetBinder(binder(), new TypeLiteral<LiabilityInstrumentEvent>() {
      });

    liabilityInstrumentEventListeners.addBinding().to(LiabilityInstrumentEventListener.class);
  }

  /**
   *Initialise Guice Multibinders for the screening events listeners
   */
  private void bindCWScreeningListeners() {
    // No element is added; creating the set binder alone makes an empty Set<CWScreeningEvents>
    // injectable, so injection still succeeds when no module contributes a screening listener.
    Multibinder.newSetBinder(binder(), new TypeLiteral<CWScreeningEvents>() {
    });
  }

  /**
   * Binds the logon and create account implementations of the
   * PageDataValidator interface under their respective names.
   */
  private void bindPageDataValidators() {
    // Both bindings share the PageDataValidator type and differ only by their @Named value, so an
    // injection point must carry @Named("Logon") or @Named("CreateAccount") to get one; an
    // unannotated PageDataValidator is not bound here.
    binder().bind(PageDataValidator.class).annotatedWith(
      Names.named("Logon")).to(LogonPageDataValidator.class);
    binder().bind(PageDataValidator.class).annotatedWith(
      Names.named("CreateAccount")).to(CreateAccountPageDataValidator.class);
  }

  /**
   * Binds the concrete implementation of Norvora Public Access User Security to its
   * respective application code.
   */
  private void bindPublicUserSecurityImplementation() {

    // The map is keyed by application code string, so the Citizen Workspace code resolves to its
    // public access security class and other modules can register other codes.
    MapBinder<String, PublicAccessUser> publicAccessUserBinder = MapBinder
      .newMapBinder(
        binder(), String.class, PublicAccessUser.class);

    publicAccessUserBinder.addBinding(APPLICATION_CODE.CITIZEN_WORKSPACE).to(
      CitizenWorkspacePublicAccessSecurity.class);

  }

  /**
   * Initialise the Guice Multibinder to listen for the CW Process Navigator events
   */
  private void bindCWProcessNavigatorListeners() {

    // Only one process navigator listener is contributed here; other modules may add more to the
    // same set.
    final Multibinder<CWProcessNavigatorEvents> cwProcessNavigatorEventsListener =
      Multibinder.newSetBinder(binder(), new TypeLiteral<CWProcessNavigatorEvents>() {
      });

    cwProcessNavigatorEventsListener.addBinding().to(CWProcessNavigatorEventsListener.class);
  }

  /**
   * Bind the correct IEGXMLReporter to this component
   */
  private void bindCWIEGXMLReporter() {
    // setBinding takes priority over any setDefault made for IEGXMLReporter in other modules, and
    // calling setBinding in two modules fails injector creation; with neither set, an injected
    // Optional<IEGXMLReporter> would be empty.
    OptionalBinder.newOptionalBinder(binder(), IEGXMLReporter.class).setBinding()
      .to(IEGXMLReporterImpl.class);
  }


}
