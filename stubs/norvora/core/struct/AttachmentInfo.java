// Stand-in for the core AttachmentInfo struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class AttachmentInfo extends Struct<AttachmentInfo> {

  private static final long serialVersionUID = 1L;

  public long attachmentID;
  public String createdBy = "";
  public String documentClassification = "";
}
