// Stand-in for the content of an application resource.
package norvora.util.internal.resources.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class ResourceDetails extends Struct<ResourceDetails> {

  private static final long serialVersionUID = 1L;

  public Blob content = Blob.kEmptyBlob;
}
