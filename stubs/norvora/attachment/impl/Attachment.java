// Stand-in for the attachment service: reads Attachment rows as details.
package norvora.attachment.impl;

import norvora.core.struct.AttachmentDtls;
import norvora.core.struct.AttachmentKey;
import norvora.piwrapper.impl.Row;

public class Attachment {

  /** Null for an unknown id. */
  public AttachmentDtls read(AttachmentKey key) {
    norvora.piwrapper.impl.Attachment row = Row.first(norvora.piwrapper.impl.Attachment::new,
      "SELECT * FROM Attachment WHERE attachmentID = ?", key.attachmentID);
    if (row == null) {
      return null;
    }
    AttachmentDtls dtls = new AttachmentDtls();
    dtls.attachmentContents = row.getAttachmentContents();
    dtls.attachmentName = row.getName();
    return dtls;
  }
}
