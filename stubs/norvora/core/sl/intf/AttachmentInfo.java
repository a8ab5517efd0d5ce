// Stand-in for the core attachment information facade (creator and classification of an attachment).
package norvora.core.sl.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.AttachmentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface AttachmentInfo {

  default norvora.core.struct.AttachmentInfo readInfoByAttachmentID(AttachmentKey key)
    throws AppException, InformationalException {
    return CoreTables.read("Attachment", key, norvora.core.struct.AttachmentInfo.class);
  }
}
