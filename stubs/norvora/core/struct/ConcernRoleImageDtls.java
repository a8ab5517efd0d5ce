// Stand-in for the core ConcernRoleImageDtls struct.
package norvora.core.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public class ConcernRoleImageDtls extends Struct<ConcernRoleImageDtls> {

  private static final long serialVersionUID = 1L;

  public long concernRoleImageID;
  public long concernRoleID;
  public Blob imageBlob = Blob.kEmptyBlob;
}
