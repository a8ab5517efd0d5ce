// Stand-in for the message type configuration DAO.
package norvora.participantmessages.configuration.impl;

import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.piwrapper.impl.Row;

public class ParticipantMessageConfigurationDAO {

  /** The configuration of the message type, or null if it has none. */
  public ParticipantMessageConfiguration readByParticipantMessageType(
    ParticipantMessageTypeEntry messageType) {
    return Row.first(ParticipantMessageConfiguration::new,
      "SELECT * FROM ParticipantMessageConfig WHERE messageType = ?", messageType.getCode());
  }
}
