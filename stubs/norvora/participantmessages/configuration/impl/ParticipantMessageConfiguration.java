// Stand-in for a message type's configuration: a row of the ParticipantMessageConfig table.
package norvora.participantmessages.configuration.impl;

import norvora.piwrapper.impl.Row;

public class ParticipantMessageConfiguration extends Row {

  public ParticipantMessageConfiguration() {
    super("ParticipantMessageConfig", "participantMessageConfigID");
  }

  public boolean isEnabled() {
    return bool("enabled");
  }

  public String getImage() {
    return str("image");
  }
}
