// Stand-in for the stored message link DAO.
package norvora.participantmessages.persistence.impl;

public class ParticipantMessageLinkDAO {

  public ParticipantMessageLink newInstance() {
    return new ParticipantMessageLink();
  }
}
