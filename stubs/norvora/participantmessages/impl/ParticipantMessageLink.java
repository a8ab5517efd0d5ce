// Stand-in for a link shown with a participant message, with its parameters.
package norvora.participantmessages.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParticipantMessageLink {

  private final boolean modal;
  private final String target;
  private final String name;
  private final boolean external;
  private final Map<String, String> parameters = new LinkedHashMap<>();

  public ParticipantMessageLink(boolean modal, String target, String name) {
    this(modal, target, name, false);
  }

  public ParticipantMessageLink(boolean modal, String target, String name, boolean external) {
    this.modal = modal;
    this.target = target;
    this.name = name;
    this.external = external;
  }

  public boolean isModal() {
    return modal;
  }

  public String getTarget() {
    return target;
  }

  public String getName() {
    return name;
  }

  public boolean isExternal() {
    return external;
  }

  public Map<String, String> getParameters() {
    return parameters;
  }

  public void addParameter(String name, String value) {
    parameters.put(name, value);
  }
}
