// Stand-in for the link of an attachment to a record: a row of the AttachmentLink table.
package norvora.attachmentlink.impl;

import norvora.piwrapper.impl.Row;

public class AttachmentLink extends Row {

  public AttachmentLink() {
    super("AttachmentLink", "attachmentLinkID");
  }

  public long getAttachmentID() {
    return lng("attachmentID");
  }
}
