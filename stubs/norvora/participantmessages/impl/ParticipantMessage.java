// Stand-in for a participant message as shown to the citizen: type, title, text, image,
// parameters, links, effective date and flags.
package norvora.participantmessages.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.util.type.DateTime;

public class ParticipantMessage {

  private final ParticipantMessageTypeEntry type;
  private final String title;
  private final String message;
  private String image = "";
  private final Map<String, String> parameters = new LinkedHashMap<>();
  private final List<ParticipantMessageLink> links = new ArrayList<>();
  private DateTime effectiveDateTime = DateTime.kZeroDateTime;
  private String effectiveDateTimeDescription = "";
  private boolean richText;
  private boolean prioritized;

  public ParticipantMessage(ParticipantMessageTypeEntry type, String title, String message) {
    this.type = type;
    this.title = title;
    this.message = message;
  }

  public ParticipantMessageTypeEntry getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public String getImage() {
    return image;
  }

  public void addImage(String image) {
    this.image = image == null ? "" : image;
  }

  public Map<String, String> getParameters() {
    return parameters;
  }

  public void addParameter(String name, String value) {
    parameters.put(name, value);
  }

  public List<ParticipantMessageLink> getLinks() {
    return links;
  }

  public void addLink(ParticipantMessageLink link) {
    links.add(link);
  }

  public DateTime getEffectiveDateTime() {
    return effectiveDateTime;
  }

  public void setEffectiveDateTime(DateTime effectiveDateTime) {
    this.effectiveDateTime = effectiveDateTime;
  }

  public String getEffectiveDateTimeDescription() {
    return effectiveDateTimeDescription;
  }

  public void setEffectiveDateTimeDescription(String description) {
    this.effectiveDateTimeDescription = description == null ? "" : description;
  }

  public boolean isRichText() {
    return richText;
  }

  public void setRichText(boolean richText) {
    this.richText = richText;
  }

  public boolean isPrioritized() {
    return prioritized;
  }

  public void prioritize() {
    prioritized = true;
  }

  /** As the host prints it: type, priority, effective date, title, text and parameters. */
  @Override
  public String toString() {
    return type.getCode() + (prioritized ? " prioritized " : " ") + effectiveDateTime + " " + title + ": " + message
      + (parameters.isEmpty() ? "" : " " + parameters);
  }
}
