// Stand-in for the attachment wrapper: a row of the Attachment table.
package norvora.piwrapper.impl;

import norvora.util.type.Blob;

public class Attachment extends Row {

  public Attachment() {
    super("Attachment", "attachmentID");
  }

  public Blob getAttachmentContents() {
    return blob("attachmentContents");
  }

  public String getName() {
    return str("attachmentName");
  }
}
