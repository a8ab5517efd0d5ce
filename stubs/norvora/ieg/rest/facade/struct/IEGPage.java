// Stand-in for the script player's current page as JSON.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGPage extends Struct<IEGPage> {

  public String jsonPage = "";
}
