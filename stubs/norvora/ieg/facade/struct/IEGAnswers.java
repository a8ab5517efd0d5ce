// Stand-in for the answers of a stored script page, given to player listeners.
package norvora.ieg.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGAnswers extends Struct<IEGAnswers> {

  public long executionID;
}
