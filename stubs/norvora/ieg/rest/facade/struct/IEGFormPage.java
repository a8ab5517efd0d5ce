// Stand-in for a page of the script player, as the hook points see it.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGFormPage extends Struct<IEGFormPage> {

  public String jsonPage = "";
}
