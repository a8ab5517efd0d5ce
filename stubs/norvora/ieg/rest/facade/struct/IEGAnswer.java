// Stand-in for an answer given to the script player's REST API.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGAnswer extends Struct<IEGAnswer> {

  public String questionId = "";

  public String value = "";
}
