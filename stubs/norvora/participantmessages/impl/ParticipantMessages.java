// Stand-in for the list of messages gathered for one citizen, and its XML form.
package norvora.participantmessages.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import norvora.common.util.xml.dom.Element;
import norvora.participant.impl.ConcernRole;

public class ParticipantMessages {

  private final ArrayList<ParticipantMessage> messages = new ArrayList<>();
  private ConcernRole concernRole;

  public void setConcernRole(ConcernRole concernRole) {
    this.concernRole = concernRole;
  }

  public ConcernRole getConcernRole() {
    return concernRole;
  }

  public ArrayList<ParticipantMessage> getMessages() {
    return messages;
  }

  public void addMessage(ParticipantMessage message) {
    messages.add(message);
  }

  public void addMessages(List<ParticipantMessage> list) {
    messages.addAll(list);
  }

  /** messages/message elements with their parameters and links. */
  public Element toXML() {
    Element root = new Element("messages");
    for (ParticipantMessage m : messages) {
      Element e = new Element("message");
      e.setAttribute("type", m.getType().getCode());
      e.setAttribute("image", m.getImage());
      e.setAttribute("effective-date-time", m.getEffectiveDateTime().toString());
      e.setAttribute("effective-date-time-description", m.getEffectiveDateTimeDescription());
      e.setAttribute("prioritized", String.valueOf(m.isPrioritized()));
      e.setAttribute("rich-text", String.valueOf(m.isRichText()));
      e.addContent(new Element("title").setText(m.getTitle()));
      e.addContent(new Element("body").setText(m.getMessage()));
      parameters(e, m.getParameters());
      for (ParticipantMessageLink l : m.getLinks()) {
        Element link = new Element("link");
        link.setAttribute("name", l.getName());
        link.setAttribute("target", l.getTarget());
        link.setAttribute("modal", String.valueOf(l.isModal()));
        link.setAttribute("external", String.valueOf(l.isExternal()));
        parameters(link, l.getParameters());
        e.addContent(link);
      }
      root.addContent(e);
    }
    return root;
  }

  private static void parameters(Element parent, Map<String, String> parameters) {
    for (Map.Entry<String, String> p : parameters.entrySet()) {
      parent.addContent(new Element("parameter").setAttribute("name", p.getKey())
        .setAttribute("value", p.getValue()));
    }
  }
}
