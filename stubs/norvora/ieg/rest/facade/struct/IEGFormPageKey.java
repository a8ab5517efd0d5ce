// Stand-in for the script player's page request, as the hook points see it.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGFormPageKey extends Struct<IEGFormPageKey> {

  public long executionId;

  public String page = "";

  public long pageId;

  public String action = "";

  public String recordId = "";

  public String parentId = "";
}
