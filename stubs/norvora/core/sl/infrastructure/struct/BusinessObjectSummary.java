// Stand-in for the core BusinessObjectSummary struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.struct.Struct;

public class BusinessObjectSummary extends Struct<BusinessObjectSummary> {

  private static final long serialVersionUID = 1L;

  public String latestActivity = "";
  public String period = "";
  public long successionID;
  public String summary = "";
}
