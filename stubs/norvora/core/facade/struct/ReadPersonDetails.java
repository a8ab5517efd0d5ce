// Stand-in for the core ReadPersonDetails struct.
package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

public class ReadPersonDetails extends Struct<ReadPersonDetails> {

  private static final long serialVersionUID = 1L;

  public PersonFurtherDetails personFurtherDetails = new PersonFurtherDetails();
}
