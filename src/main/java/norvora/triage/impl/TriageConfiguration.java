package norvora.triage.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;

/**
 * The bounds of the map area the triage results are shown in, as latitudes and longitudes.
 */
@ImplementedBy(TriageConfigurationImpl.class)
public interface TriageConfiguration extends StandardEntity {

  /**
   * The bounds are returned as stored text. No range or format check happens here.
   */
  String getNorthBound();

  String getSouthBound();

  String getEastBound();

  String getWestBound();
}
