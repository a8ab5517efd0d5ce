// Stand-in for the core attachment entity (table Attachment).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.AttachmentHeaderDetails;
import norvora.core.struct.AttachmentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Attachment {

  default AttachmentHeaderDetails readHeader(AttachmentKey key) throws AppException, InformationalException {
    return CoreTables.read("Attachment", key, AttachmentHeaderDetails.class);
  }
}
