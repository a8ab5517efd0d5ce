// Stand-in for the core ReadRecordedCommunicationCaseMember struct.
package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

public class ReadRecordedCommunicationCaseMember extends Struct<ReadRecordedCommunicationCaseMember> {

  private static final long serialVersionUID = 1L;

  public RecordedCommCaseMemberDetails recordedCommCaseMember = new RecordedCommCaseMemberDetails();
}
