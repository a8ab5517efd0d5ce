// Stand-in for the core AttachmentDtls struct.
package norvora.core.struct;

import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class AttachmentDtls extends Struct<AttachmentDtls> {

  private static final long serialVersionUID = 1L;

  public long attachmentID;
  public String attachmentName = "";
  public Blob attachmentContents = Blob.kEmptyBlob;
  public Date receiptDate = Date.kZeroDate;
  public String createdBy = "";
  public String documentClassification = "";
}
