// Stand-in for the display order of participant messages: prioritized first, then newest first.
package norvora.participantmessages.impl;

import java.util.Comparator;

public class ParticipantMessageComparator implements Comparator<ParticipantMessage> {

  @Override
  public int compare(ParticipantMessage a, ParticipantMessage b) {
    if (a.isPrioritized() != b.isPrioritized()) {
      return a.isPrioritized() ? -1 : 1;
    }
    return b.getEffectiveDateTime().compareTo(a.getEffectiveDateTime());
  }
}
