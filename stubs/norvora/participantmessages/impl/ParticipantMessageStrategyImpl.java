// Stand-in for the default message builder: each {name} in the title or text is replaced by the
// message parameter of that name.
package norvora.participantmessages.impl;

import java.util.Map;

public class ParticipantMessageStrategyImpl implements ParticipantMessageStrategy {

  @Override
  public String buildMessageTitle(ParticipantMessage participantMessage) {
    return fill(participantMessage.getTitle(), participantMessage);
  }

  @Override
  public String buildMessageText(ParticipantMessage participantMessage) {
    return fill(participantMessage.getMessage(), participantMessage);
  }

  private static String fill(String text, ParticipantMessage participantMessage) {
    String result = text == null ? "" : text;
    for (Map.Entry<String, String> p : participantMessage.getParameters().entrySet()) {
      result = result.replace("{" + p.getKey() + "}", p.getValue() == null ? "" : p.getValue());
    }
    return result;
  }
}
