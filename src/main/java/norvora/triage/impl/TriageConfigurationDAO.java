package norvora.triage.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * Reads triage configurations. Only records with status NORMAL count as active.
 */
@ImplementedBy(TriageConfigurationDAOImpl.class)
public interface TriageConfigurationDAO extends StandardDAO<TriageConfiguration> {

  /**
   * The active configuration; RecordNotFoundException when there is none.
   */
  TriageConfiguration readActiveTriageConfiguration();
}
