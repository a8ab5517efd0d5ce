/*
 * Holds local office addresses in a final ValueList named data, one UALocalOffice per entry.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UALocalOfficeList extends Struct<UALocalOfficeList> {

  public final ValueList<UALocalOffice> data = new ValueList<>(
    UALocalOffice.class);

  private static final long serialVersionUID = -1189436031L;

}
