// Stand-in for the core ReadPersonHomePageDetails struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ReadPersonHomePageDetails extends Struct<ReadPersonHomePageDetails> {

  private static final long serialVersionUID = 1L;

  public long preferredPublicOfficeID;
}
