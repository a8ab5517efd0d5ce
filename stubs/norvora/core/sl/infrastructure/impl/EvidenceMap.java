// Stand-in for the core registry of evidence types; every type reads its records from table Evidence.
package norvora.core.sl.infrastructure.impl;

import norvora.core.impl.CoreTables;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;

public class EvidenceMap {

  public StandardEvidenceInterface getEvidenceType(String evidenceType) {
    return key -> CoreTables.read("Evidence", key, EIFieldsForListDisplayDtls.class);
  }
}
