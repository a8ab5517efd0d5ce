// Stand-in for the content of a resource store entry read by name and locale.
package norvora.util.administration.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class ResourceByNameAndLocaleDetails extends Struct<ResourceByNameAndLocaleDetails> {

  private static final long serialVersionUID = 1L;

  public Blob content = Blob.kEmptyBlob;
}
