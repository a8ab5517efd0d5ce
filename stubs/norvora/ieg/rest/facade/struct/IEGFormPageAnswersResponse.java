// Stand-in for the script player's answer response, as the hook points see it.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class IEGFormPageAnswersResponse extends Struct<IEGFormPageAnswersResponse> {

  public final ValueList<IEGInformationalMessage> messages = new ValueList<>(IEGInformationalMessage.class);
}
