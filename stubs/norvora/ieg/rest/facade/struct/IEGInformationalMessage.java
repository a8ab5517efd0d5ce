// Stand-in for a validation message of the script player.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGInformationalMessage extends Struct<IEGInformationalMessage> {

  public int code;

  public String level = "";

  public String message = "";
}
