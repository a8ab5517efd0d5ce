// Stand-in for the case participant role wrapper: a row of the CaseParticipantRole table.
package norvora.piwrapper.casemanager.impl;

import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.impl.Row;

public class CaseParticipantRole extends Row {

  public CaseParticipantRole() {
    super("CaseParticipantRole", "caseParticipantRoleID");
  }

  public ConcernRole getConcernRole() {
    return new ConcernRoleDAO().get(lng("participantRoleID"));
  }
}
