/*
 * Finds citizen workspace accounts by user name through a table adapter bound to the
 * CitizenWorkspaceAccount table, keyed by citizenWorkspaceAccountID.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.struct.CitizenWorkspaceAccountDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class CitizenWorkspaceAccountDAOImpl
  extends StandardDAOImpl<CitizenWorkspaceAccount, CitizenWorkspaceAccountDtls>
  implements CitizenWorkspaceAccountDAO {

  private static final TableAdapter<CitizenWorkspaceAccountDtls> adapter =
    new TableAdapter<CitizenWorkspaceAccountDtls>(CitizenWorkspaceAccountDtls.class,
      "CitizenWorkspaceAccount", "citizenWorkspaceAccountID");

  protected CitizenWorkspaceAccountDAOImpl() {
    super(adapter, CitizenWorkspaceAccount.class);
  }

  @Override
  public CitizenWorkspaceAccount readByUserName(String userName) {
    // The query takes the first row with a matching username and has no record status condition,
    // unlike the link lookups.
    return getEntity(adapter.first("username = ?", userName));
  }
}
