// Stand-in for the core ReadRecordedCommKey struct.
package norvora.core.facade.struct;

import norvora.core.struct.ConcernRoleCommunicationKey;
import norvora.util.type.struct.Struct;

public class ReadRecordedCommKey extends Struct<ReadRecordedCommKey> {

  private static final long serialVersionUID = 1L;

  public ConcernRoleCommunicationKey recordedCommKey = new ConcernRoleCommunicationKey();
}
