/*
 * Entity view of a TriageConfigurationDtls row: each bound getter returns the matching coordinate
 * string of the record held by the PlainEntityImpl base, unchanged.
 */
package norvora.triage.impl;

import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.triage.struct.TriageConfigurationDtls;

class TriageConfigurationImpl extends PlainEntityImpl<TriageConfigurationDtls>
  implements TriageConfiguration {

  protected TriageConfigurationImpl() {
  }

  @Override
  public String getNorthBound() {
    return getDtls().northBound;
  }

  @Override
  public String getSouthBound() {
    return getDtls().southBound;
  }

  @Override
  public String getEastBound() {
    return getDtls().eastBound;
  }

  @Override
  public String getWestBound() {
    return getDtls().westBound;
  }
}
