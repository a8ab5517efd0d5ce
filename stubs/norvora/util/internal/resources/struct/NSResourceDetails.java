// Stand-in for an application resource read by name.
package norvora.util.internal.resources.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class NSResourceDetails extends Struct<NSResourceDetails> {

  private static final long serialVersionUID = 1L;

  public String category = "";
  public String contentType = "";
  public Blob content = Blob.kEmptyBlob;
}
