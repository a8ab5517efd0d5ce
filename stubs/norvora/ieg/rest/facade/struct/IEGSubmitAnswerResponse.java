// Stand-in for the script player's answer response.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class IEGSubmitAnswerResponse extends Struct<IEGSubmitAnswerResponse> {

  public final ValueList<IEGInformationalMessage> messages = new ValueList<>(IEGInformationalMessage.class);
}
