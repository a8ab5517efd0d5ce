// Stand-in for a resource store entry.
package norvora.util.administration.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class ResourceFullDetails extends Struct<ResourceFullDetails> {

  private static final long serialVersionUID = 1L;

  public long resourceID;
  public String name = "";
  public String contentType = "";
  public Blob content = Blob.kEmptyBlob;
}
