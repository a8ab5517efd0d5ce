// Stand-in for the core ParticipantKeyStruct struct.
package norvora.core.sl.struct;

import norvora.util.type.struct.Struct;

public class ParticipantKeyStruct extends Struct<ParticipantKeyStruct> {

  private static final long serialVersionUID = 1L;

  public long participantID;
}
