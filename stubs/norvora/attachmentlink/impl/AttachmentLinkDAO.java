// Stand-in for the attachment link DAO.
package norvora.attachmentlink.impl;

import java.util.List;
import norvora.codetable.impl.ATTACHMENTOBJECTLINKTYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.piwrapper.impl.Row;

public class AttachmentLinkDAO {

  public List<AttachmentLink> searchByRelatedIDTypeAndStatus(long relatedID,
    ATTACHMENTOBJECTLINKTYPEEntry type, RECORDSTATUSEntry status) {
    return Row.list(AttachmentLink::new, "SELECT * FROM AttachmentLink WHERE relatedObjectID = ?"
      + " AND relatedObjectType = ? AND recordStatus = ? ORDER BY attachmentLinkID", relatedID,
      type.getCode(), status.getCode());
  }
}
