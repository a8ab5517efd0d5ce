// Stand-in for the core RecordedCommCaseMemberDetails struct.
package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

public class RecordedCommCaseMemberDetails extends Struct<RecordedCommCaseMemberDetails> {

  private static final long serialVersionUID = 1L;

  public RecordedCommDetails recordedCommDetails = new RecordedCommDetails();
}
