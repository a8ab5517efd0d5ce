// Stand-in for the links of uploaded files to outstanding verifications (table VerificationAttachmentLink).
package norvora.verification.sl.infrastructure.intf;

import java.util.Map;
import norvora.codetable.RECORDSTATUS;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.UniqueID;
import norvora.verification.sl.infrastructure.entity.struct.AttachmentLinkAndFurtherInfoDetails;
import norvora.verification.sl.infrastructure.entity.struct.AttachmentLinkAndFurtherInfoDetailsList;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;
import norvora.verification.sl.infrastructure.struct.AttachmentLinkID;
import norvora.verification.sl.infrastructure.struct.OutstandingVerificationAttachmentLinkDetails;
import norvora.workspaceservices.util.impl.Rows;
import norvora.util.internal.Sql;

public class OutstandingVerificationAttachmentLink {

  public AttachmentLinkAndFurtherInfoDetailsList listAttachmentsWithAnyReviewStatusForVerification(
    VerificationKey key) {
    AttachmentLinkAndFurtherInfoDetailsList result = new AttachmentLinkAndFurtherInfoDetailsList();
    for (Map<String, Object> row : Rows.list("SELECT * FROM VerificationAttachmentLink WHERE verificationID=?"
      + " AND recordStatus=? ORDER BY attachmentLinkID", key.verificationID, RECORDSTATUS.NORMAL)) {
      result.dtls.add(Rows.fill(new AttachmentLinkAndFurtherInfoDetails(), row));
    }
    return result;
  }

  public AttachmentLinkID createOutstandingVerificationAttachmentLink(
    OutstandingVerificationAttachmentLinkDetails details) {
    AttachmentLinkID result = new AttachmentLinkID();
    result.attachmentLinkID = UniqueID.nextUniqueID();
    Sql.update("INSERT INTO VerificationAttachmentLink (attachmentLinkID, attachmentID, verificationID, description,"
      + " reviewStatus, recordStatus) VALUES (?,?,?,?,'',?)", result.attachmentLinkID, details.attachmentID,
      details.verificationID, details.description, RECORDSTATUS.NORMAL);
    return result;
  }

  public void cancelOutstandingVerificationAttachmentLink(AttachmentLinkID key) {
    if (Sql.update("UPDATE VerificationAttachmentLink SET recordStatus=? WHERE attachmentLinkID=?",
      RECORDSTATUS.CANCELLED, key.attachmentLinkID) == 0) {
      throw new RecordNotFoundException("VerificationAttachmentLink " + key.attachmentLinkID);
    }
  }
}
