// Stand-in for the core AttachmentHeaderDetails struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class AttachmentHeaderDetails extends Struct<AttachmentHeaderDetails> {

  private static final long serialVersionUID = 1L;

  public long attachmentID;
  public String attachmentName = "";
  public Date receiptDate = Date.kZeroDate;
}
