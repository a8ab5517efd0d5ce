// Stand-in for the attachment service: reads Attachment rows as details.
package norvora.attachment.impl;

import norvora.core.struct.AttachmentDtls;
import norvora.core.struct.AttachmentKey;

public class Attachment {

  public AttachmentDtls read(AttachmentKey key) {
    norvora.piwrapper.impl.Attachment row = new norvora.piwrapper.impl.AttachmentDAO()
      .get(key.attachmentID);
    AttachmentDtls dtls = new AttachmentDtls();
    dtls.attachmentContents = row.getAttachmentContents();
    dtls.attachmentName = row.getName();
    return dtls;
  }
}
