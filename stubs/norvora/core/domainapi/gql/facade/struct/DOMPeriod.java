// Stand-in for the core DOMPeriod struct.
package norvora.core.domainapi.gql.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class DOMPeriod extends Struct<DOMPeriod> {

  private static final long serialVersionUID = 1L;

  public Date start_date = Date.kZeroDate;
  public Date end_date = Date.kZeroDate;
}
