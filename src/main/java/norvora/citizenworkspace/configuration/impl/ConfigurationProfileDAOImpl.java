/*
 * Reads ConfigurationProfile rows, and its query picks one active profile or fails with
 * RecordNotFoundException.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.ConfigurationProfileDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ConfigurationProfileDAOImpl
  extends StandardDAOImpl<ConfigurationProfileAccessor, ConfigurationProfileDtls>
  implements ConfigurationProfileDAO {

  private static final TableAdapter<ConfigurationProfileDtls> adapter =
    new TableAdapter<ConfigurationProfileDtls>(ConfigurationProfileDtls.class,
      "ConfigurationProfile", "configurationProfileID");

  protected ConfigurationProfileDAOImpl() {
    super(adapter, ConfigurationProfileAccessor.class);
  }

  @Override
  public ConfigurationProfileAccessor readActiveConfigurationProfileAccessor() {
    // Takes the first row whose recordStatus is the NORMAL code, by ID; if profiles 7 and 2 are
    // both active, profile 2 is used.
    final ConfigurationProfileDtls dtls = adapter.first(
      "recordStatus = ? ORDER BY configurationProfileID", RECORDSTATUSEntry.NORMAL.getCode());
    // A null row means no active profile, so the exception is thrown, naming the table, instead of
    // returning null.
    if (dtls == null) {
      throw new RecordNotFoundException("ConfigurationProfile");
    }
    return getEntity(dtls);
  }
}
