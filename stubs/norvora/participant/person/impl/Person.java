// Stand-in for the person wrapper: a ConcernRole row with its Person row and current name.
package norvora.participant.person.impl;

import norvora.codetable.impl.GENDEREntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.type.Date;

public class Person extends ConcernRole {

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
