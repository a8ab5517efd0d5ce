/*
 * Decides whether a participant message of a given type should be produced for Citizen Workspace.
 * The combined check requires the current user to be linked and the stored configuration for the
 * type to be enabled. The type check alone reads that configuration and throws when none exists,
 * rather than treating the type as disabled.
 */
package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfiguration;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfigurationDAO;
import norvora.participantmessages.message.PARTICIPANTMESSAGECONFIG;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Default implementation of {@code ParticipantMessageListenerUtil}.
 */
class ParticipantMessageListenerUtilImpl
  implements ParticipantMessageListenerUtil {

  @Inject
  private ParticipantMessageConfigurationDAO particpantMessageConfigurationDAO;

  @Inject
  private SecurityHelper securityHelper;

  /**
   * {@inheritDoc}
   */
  @Override
  public Boolean isValidUserAndMessageType(
    final ParticipantMessageTypeEntry participantMessageTypeEntry)
    throws AppException, InformationalException {
    // The && short-circuits, so the configuration lookup and its possible exception happen only
    // for linked users; an unlinked user gets false without any configuration read.
    if (securityHelper.isALinkedUser()
      && isValidMessageType(participantMessageTypeEntry)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * {@inheritDoc}
   *
   * @throws InformationalException
   * @throws AppException
   */
  @Override
  public Boolean isValidMessageType(
    final ParticipantMessageTypeEntry participantMessageTypeEntry)
    throws AppException, InformationalException {

    final ParticipantMessageConfiguration participantMessageConfiguration =
      particpantMessageConfigurationDAO.readByParticipantMessageType(
        participantMessageTypeEntry);

    // A missing configuration row is an error, not a false result; the exception carries the
    // type's description in the user's locale as its argument.
    if (participantMessageConfiguration == null) {

      final AppException appException = new AppException(
        PARTICIPANTMESSAGECONFIG.ERR_NO_CONFIG_FOR_MESSAGE_TYPE);

      appException.arg(
        ParticipantMessageTypeEntry.get(participantMessageTypeEntry.getCode())
          .toUserLocaleString());
      throw appException;
    }

    if (participantMessageConfiguration.isEnabled()) {
      return true;
    } else {
      return false;
    }
  }

}
