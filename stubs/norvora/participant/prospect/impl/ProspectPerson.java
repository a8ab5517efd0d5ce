// Stand-in for the prospect person wrapper: a ConcernRole row with its ProspectPerson row and name.
package norvora.participant.prospect.impl;

import norvora.codetable.impl.GENDEREntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.type.Date;

public class ProspectPerson extends ConcernRole {

  public String getFirstName() {
    return str("firstForename");
  }

  public String getLastName() {
    return str("surname");
  }

  public Date getDateOfBirth() {
    return date("dateOfBirth");
  }

  public GENDEREntry getGender() {
    return GENDEREntry.get(str("gender"));
  }
}
