package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * Entities come back typed as ConfigurationProfileAccessor, which offers only reads.
 */
@ImplementedBy(ConfigurationProfileDAOImpl.class)
public interface ConfigurationProfileDAO extends StandardDAO<ConfigurationProfileAccessor> {

  /**
   * The active configuration profile; RecordNotFoundException when there is none.
   */
  ConfigurationProfileAccessor readActiveConfigurationProfileAccessor();
}
