/*
 * Reads triage configuration rows through a TableAdapter over the TriageConfiguration table, keyed
 * by triageConfigurationID, and hands back entities built by the StandardDAOImpl base.
 */
package norvora.triage.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.triage.struct.TriageConfigurationDtls;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class TriageConfigurationDAOImpl
  extends StandardDAOImpl<TriageConfiguration, TriageConfigurationDtls>
  implements TriageConfigurationDAO {

  private static final TableAdapter<TriageConfigurationDtls> adapter =
    new TableAdapter<TriageConfigurationDtls>(TriageConfigurationDtls.class,
      "TriageConfiguration", "triageConfigurationID");

  protected TriageConfigurationDAOImpl() {
    super(adapter, TriageConfiguration.class);
  }

  @Override
  public TriageConfiguration readActiveTriageConfiguration() {
    // Among rows with normal record status, the one with the lowest ID is taken; later active rows
    // are ignored.
    final TriageConfigurationDtls dtls = adapter.first(
      "recordStatus = ? ORDER BY triageConfigurationID", RECORDSTATUSEntry.NORMAL.getCode());
    // With no active row it throws instead of returning null.
    if (dtls == null) {
      throw new RecordNotFoundException("TriageConfiguration");
    }
    return getEntity(dtls);
  }
}
