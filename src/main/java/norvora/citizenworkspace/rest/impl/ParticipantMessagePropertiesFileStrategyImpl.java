/*
 * Maps a participant message type code to the base name of the property file that holds its
 * message texts. The verification, application, meeting, payment and appeal codes each have one
 * name, and any other code returns null.
 */
package norvora.citizenworkspace.rest.impl;

import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.impl.ParticipantMessagePropertiesFileStrategy;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * Resolves the name of the property file based on message type.
 * 
 */
public class ParticipantMessagePropertiesFileStrategyImpl implements
    ParticipantMessagePropertiesFileStrategy {

  /**
   * Default constructor
   */
  public ParticipantMessagePropertiesFileStrategyImpl() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String determineMessagePropertyFileName(
    ParticipantMessageTypeEntry messageType) throws AppException,
      InformationalException {

    String fileName = null;

    // The five checks are independent ifs, but the codes are distinct, so at most one assignment
    // happens; for example, code PMT2004 yields CitizenMessageMyPayments.
    if (messageType.getCode().equals(
        CitizenWorkspaceRestAPIConstants.kParticipantMessageVerificationConst)) {
      fileName = "CitizenMessageVerificationMessages";
    }

    if (messageType.getCode().equals(
        CitizenWorkspaceRestAPIConstants.kParticipantMessageApplicationConst)) {
      fileName = "CitizenMessageApplicationAcknowledgment";
    }

    if (messageType.getCode().equals(
        CitizenWorkspaceRestAPIConstants.kParticipantMessageMeetingConst)) {
      fileName = "CitizenMessageMeetingMessages";
    }

    if (messageType.getCode().equals(
        CitizenWorkspaceRestAPIConstants.kParticipantMessagePaymentConst)) {
      fileName = "CitizenMessageMyPayments";
    }

    if (messageType.getCode().equals(
        CitizenWorkspaceRestAPIConstants.kParticipantMessageAppealConst)) {
      fileName = "OnlineAppealRequestMessage";
    }

    return fileName;
  }

}
