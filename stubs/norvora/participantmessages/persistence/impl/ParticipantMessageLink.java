// Stand-in for the join of a stored message and a link: a row of the ParticipantMessageLink table.
package norvora.participantmessages.persistence.impl;

import norvora.advisor.impl.Link;
import norvora.piwrapper.impl.Row;

public class ParticipantMessageLink extends Row {

  public ParticipantMessageLink() {
    super("ParticipantMessageLink", "participantMessageLinkID");
  }

  public void setLink(Link link) {
    set("linkID", link.getID());
  }

  public void setParticipantMessage(ParticipantMessage participantMessage) {
    set("participantMessageID", participantMessage.getID());
  }
}
