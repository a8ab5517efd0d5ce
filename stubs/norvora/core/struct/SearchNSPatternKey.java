// Stand-in for the core SearchNSPatternKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class SearchNSPatternKey extends Struct<SearchNSPatternKey> {

  private static final long serialVersionUID = 1L;

  public String recordStatusCode = "";
  public long workingPatternID;
}
