// Stand-in for the core PersonFurtherDetails struct.
package norvora.core.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class PersonFurtherDetails extends Struct<PersonFurtherDetails> {

  private static final long serialVersionUID = 1L;

  public Date dateOfBirth = Date.kZeroDate;
  public String gender = "";
}
