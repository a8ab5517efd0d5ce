// Stand-in for the core BusinessObjectSummaryList struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class BusinessObjectSummaryList extends Struct<BusinessObjectSummaryList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<BusinessObjectSummary> dtls = new ValueList<>(BusinessObjectSummary.class);
}
