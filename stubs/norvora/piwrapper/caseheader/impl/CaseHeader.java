// Stand-in for the case header wrapper: a row of the CaseHeader table.
package norvora.piwrapper.caseheader.impl;

import java.util.List;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.Row;
import norvora.piwrapper.organization.impl.OrgObjectLink;

public class CaseHeader extends Row {

  public CaseHeader() {
    super("CaseHeader", "caseID");
  }

  public String getCaseReference() {
    return str("caseReference");
  }

  public String getName() {
    return str("name");
  }

  public CASETYPECODEEntry getCaseType() {
    return CASETYPECODEEntry.get(str("caseTypeCode"));
  }

  public CASESTATUSEntry getStatus() {
    return CASESTATUSEntry.get(str("statusCode"));
  }

  public PRODUCTCATEGORYEntry getIntegratedCaseType() {
    return PRODUCTCATEGORYEntry.get(str("integratedCaseType"));
  }

  /** The configuration of the case (its admin integrated case, or a delivery's product). */
  public Long getAdminConfigurationID() {
    return lng("adminConfigurationID");
  }

  public ConcernRole getConcernRole() {
    return new ConcernRoleDAO().get(lng("concernRoleID"));
  }

  public OrgObjectLink getOwnerOrgObjectLink() {
    return Row.get(OrgObjectLink::new, lng("ownerOrgObjectLinkID"));
  }

  /** The case participant roles of the case in normal status. */
  public List<CaseParticipantRole> listActiveCaseMembers() {
    return Row.list(CaseParticipantRole::new, "SELECT * FROM CaseParticipantRole WHERE caseID = ?"
      + " AND recordStatus = ? ORDER BY caseParticipantRoleID", getID(),
      RECORDSTATUSEntry.NORMAL.getCode());
  }
}
