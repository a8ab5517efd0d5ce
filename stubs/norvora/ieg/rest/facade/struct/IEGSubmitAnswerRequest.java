// Stand-in for the script player's answer request.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class IEGSubmitAnswerRequest extends Struct<IEGSubmitAnswerRequest> {

  public long executionId;

  public String schemaName = "";

  public String script_id = "";

  public String action = "";

  public String syncToken = "";

  public final ValueList<IEGAnswer> answers = new ValueList<>(IEGAnswer.class);
}
