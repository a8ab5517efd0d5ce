// Stand-in for the details of a new resource store entry.
package norvora.util.administration.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class NewResourceDetails extends Struct<NewResourceDetails> {

  private static final long serialVersionUID = 1L;

  public String name = "";
  public String contentDisposition = "";
  public String contentType = "";
  public Blob content = Blob.kEmptyBlob;
}
