// Stand-in for the script player's page key.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGPageKey extends Struct<IEGPageKey> {

  public long executionId;

  public String schemaName = "";
}
