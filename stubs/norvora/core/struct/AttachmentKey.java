// Stand-in for the core AttachmentKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class AttachmentKey extends Struct<AttachmentKey> {

  private static final long serialVersionUID = 1L;

  public long attachmentID;
}
