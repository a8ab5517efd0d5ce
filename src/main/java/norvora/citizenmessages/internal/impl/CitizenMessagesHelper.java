package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.LinkParameterDAO;
import norvora.codetable.impl.ADVICEPARAMETERTYPEEntry;
import norvora.core.impl.EnvVars;
import norvora.participant.impl.ConcernRole;
import norvora.participantmessages.codetable.ParticipantMessageType;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfiguration;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfigurationDAO;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.participantmessages.impl.ParticipantMessageLink;
import norvora.participantmessages.impl.PersistedMessageHandler;
import norvora.participantmessages.persistence.impl.ParticipantMessageDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.Date;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Contains common citizen message helper methods.
 */
public class CitizenMessagesHelper {

  /**
   * Optional injection: with no handler bindings this stays null, and invokeHandlerForMessage then
   * skips custom handling.
   */
  @Inject(optional = true)
  protected Map<ParticipantMessageTypeEntry, PersistedMessageHandler> messageHandlerMap;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  @Inject
  private ParticipantMessageDAO participantMessageDAO;

  @Inject
  private LinkParameterDAO linkParameterDAO;

  @Inject
  private ParticipantMessageConfigurationDAO participantMessageConfigurationDAO;

  /**
   * Constructor for the class.
   */
  public CitizenMessagesHelper() {

    // The class is created with new, so members are injected by hand here; without this every DAO
    // field would stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Retrieves the logged in User's persisted messages from inbox table
   *
   * @param concernRole participant with whom the persisted message are
   * associated
   * @throws AppException,
   *           InformationalException
   *
   * @return messages to be displayed in citizen workspace
   */
  public List<ParticipantMessage> getPersistedParticipantMessages(
    ConcernRole concernRole) throws AppException, InformationalException {

    List<norvora.participantmessages.persistence.impl.ParticipantMessage> persistedParticipantMessages =
      this.participantMessageDAO.searchPertinentByParticipant(concernRole);

    //
    // Remove application messages for the logged in user if any.
    // This is a special condition from the regular persisted messages rules.
    //
    for (int i = 0; i < persistedParticipantMessages.size(); i++) {
      norvora.participantmessages.persistence.impl.ParticipantMessage message =
        persistedParticipantMessages.get(i);

      // Compares the type's string form with the code constant, so application messages are
      // dropped here before the enabled check, whatever their configuration says.
      if (message.getMessageType().toString()
        .equals(ParticipantMessageType.APPLICATION)) {
        // Removing by index shifts later elements left, so i is stepped back to re-check the
        // element that moved into slot i; without the decrement two adjacent application messages
        // would leave the second one in place.
        persistedParticipantMessages.remove(i--);
      }
    }

    // only return enabled persisted messages
    for (Iterator<norvora.participantmessages.persistence.impl.ParticipantMessage> it =
      persistedParticipantMessages.iterator(); it.hasNext();) {

      if (!isEnabled(it.next())) {
        // Iterator removal avoids a ConcurrentModificationException while filtering the list in
        // place.
        it.remove();
      }
    }

    // Both filters change the list returned by the DAO in place before conversion.
    return this.getMessageObjectsFromPersistedMessages(
      persistedParticipantMessages);
  }

  /**
   * Using the persisted {@link ParticipantMessage} data, this method populates
   * the message dto object {@link ParticipantMessage} and returns that back to
   * caller.
   *
   * @param persistedParticipantMessages list containing the data from persisted
   * {@link ParticipantMessage} table
   * @return list of message dto objects {@link ParticipantMessage}
   * @throws AppException,
   *           InformationalException
   */
  private List<ParticipantMessage> getMessageObjectsFromPersistedMessages(
    List<norvora.participantmessages.persistence.impl.ParticipantMessage> persistedParticipantMessages)
    throws AppException, InformationalException {

    List<ParticipantMessage> messagesToReturn = new ArrayList<>();

    for (norvora.participantmessages.persistence.impl.ParticipantMessage persistedMessage : persistedParticipantMessages) {

      ParticipantMessage participantMessage = new ParticipantMessage(
        persistedMessage.getMessageType(),
        getProperty(persistedMessage.getTitleProperty(),
          persistedMessage.getPropertyFileName()),
        getProperty(persistedMessage.getMessageProperty(),
          persistedMessage.getPropertyFileName()));

      participantMessage.addImage(getImage(persistedMessage));

      List<norvora.advisor.impl.Parameter> parametersList =
        persistedMessage.getMessageParameters();

      // Add any parameters for the message.
      for (norvora.advisor.impl.Parameter parameter : parametersList) {

        // Only DATE parameters are reformatted; every other type is passed through as stored.
        if (ADVICEPARAMETERTYPEEntry.DATE.getCode()
          .equals(parameter.getType().getCode())) {

          participantMessage.addParameter(parameter.getName(),
            getFormattedDateValue(parameter.getValue()));
        } else {
          participantMessage.addParameter(parameter.getName(),
            parameter.getValue());
        }
      }

      List<norvora.advisor.impl.Link> messageLinkList =
        persistedMessage.getMessageLinks();

      // Add any links and parameters for the message.
      for (norvora.advisor.impl.Link link : messageLinkList) {

        ParticipantMessageLink participantMessageLink =
          new ParticipantMessageLink(link.isModal(), link.getTarget(),
            link.getName(), link.isExternal());

        participantMessage.addLink(participantMessageLink);

        // Link parameters are read per link, so each link costs one extra search.
        List<norvora.advisor.impl.LinkParameter> linkParameterList =
          linkParameterDAO.search(link);

        for (norvora.advisor.impl.LinkParameter linkParameter : linkParameterList) {

          participantMessageLink.addParameter(
            linkParameter.getParameter().getName(),
            linkParameter.getParameter().getValue());
        }
      }

      // The display time of a persisted message is its creation time, not any date held in its
      // parameters.
      participantMessage
        .setEffectiveDateTime(persistedMessage.getCreatedDateTime());

      // invoke custom handler for the message type
      invokeHandlerForMessage(persistedMessage, participantMessage);

      messagesToReturn.add(participantMessage);
    }

    return messagesToReturn;
  }

  /**
   * Invokes the custom handler for the message being displayed.
   *
   * @param persistedMessage
   * @param participantMessage
   *
   * @throws AppException,
   *           InformationalException
   */
  private void invokeHandlerForMessage(
    norvora.participantmessages.persistence.impl.ParticipantMessage persistedMessage,
    ParticipantMessage participantMessage)
    throws AppException, InformationalException {

    // If a messageHandlerMap does not exist, then we do nothing
    if (messageHandlerMap == null) {
      return;
    }

    PersistedMessageHandler messageHandler =
      messageHandlerMap.get(persistedMessage.getMessageType());

    if (messageHandler != null) {

      messageHandler.handle(persistedMessage, participantMessage);
    }
  }

  /**
   * Checks whether the persisted message type is enabled or not.
   * {@link ParticipantMessage}
   *
   * @param participantMessage
   * @throws InformationalException
   */
  private Boolean isEnabled(
    norvora.participantmessages.persistence.impl.ParticipantMessage participantMessage)
    throws InformationalException {

    // Expects a configuration row for every message type; a type with none would fail here rather
    // than be treated as disabled.
    return getConfigurationByMessageType(participantMessage.getMessageType())
      .isEnabled();
  }

  /**
   * Returns the {@link ParticipantMessageConfiguration} object based on the
   * passed in message type.
   *
   * @param messageType for which the configuration details need to be fetched
   */
  private ParticipantMessageConfiguration getConfigurationByMessageType(
    ParticipantMessageTypeEntry messageType) {

    return participantMessageConfigurationDAO
      .readByParticipantMessageType(messageType);
  }

  /**
   * Returns the image(s) to be displayed for the passed in message.
   *
   * @param persistedMessage
   */
  private String getImage(
    norvora.participantmessages.persistence.impl.ParticipantMessage persistedMessage) {

    // When admin images are switched on, the configured image for the type always wins, even if
    // the message has its own; otherwise the configured image is only a fallback for a null or
    // empty stored image.
    if (useAdmin() || StringUtil.isNullOrEmpty(persistedMessage.getImage())) {

      return getConfigurationByMessageType(persistedMessage.getMessageType())
        .getImage();
    }

    return persistedMessage.getImage();
  }

  /**
   * Returns the value of the environment variable.
   */
  private boolean useAdmin() {

    // get the environment variable value to see if we use admin managed
    // images or not.
    return Configuration
      .getBooleanProperty(
        EnvVars.ENV_CITZEN_MESSAGES_ADMIN_IMAGES_ENABLED);
  }

  /**
   * Convenience method to get the formatted date in the required internally
   * used format of <code>yyyy-MM-dd</code> and return it in string format.
   *
   * @param rawValue
   */
  private String getFormattedDateValue(String rawValue) {

    SimpleDateFormat rawFormat = new SimpleDateFormat("yyyy-MM-dd");

    try {
      // Input must be yyyy-MM-dd; the parsed value is rebuilt as a Date so its string form follows
      // that type's own format.
      return new Date(rawFormat.parse(rawValue).getTime()).toString();
    } catch (ParseException e) {
      // A value that does not parse, including an empty one, is shown unchanged instead of failing
      // the whole message list.
      return rawValue;
    }
  }

  /**
   * Gets the localised resource value from the provided property file using the
   * property key
   *
   * @param property
   * @param propertiesFileName
   * @return resource string
   * @throws AppException,
   *           InformationalException
   */
  protected String getProperty(
    String property,
    String propertiesFileName)
    throws AppException, InformationalException {

    return resourceStoreHelper.getPropertyValue(propertiesFileName, property);
  }

}
