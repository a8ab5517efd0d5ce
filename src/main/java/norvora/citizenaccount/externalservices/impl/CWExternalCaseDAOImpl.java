/*
 * Reads external cases from the CWExternalCase table as a Guice singleton. The static adapter is
 * handed to the standard base class and is also used directly for the account query, whose rows
 * newList wraps as CWExternalCase entities.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.Singleton;

import norvora.citizenaccount.externalservices.struct.CWExternalCaseDtls;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class CWExternalCaseDAOImpl extends StandardDAOImpl<CWExternalCase, CWExternalCaseDtls>
  implements CWExternalCaseDAO {

  private static final TableAdapter<CWExternalCaseDtls> adapter =
    new TableAdapter<CWExternalCaseDtls>(CWExternalCaseDtls.class, "CWExternalCase",
      "cwExternalCaseID");

  protected CWExternalCaseDAOImpl() {
    super(adapter, CWExternalCase.class);
  }

  @Override
  public List<CWExternalCase> listByCitizenWorkspaceAccount(
    CitizenWorkspaceAccountInfo accountInfo) {
    // Only the account's ID goes into the query, and cases come back in ascending cwExternalCaseID
    // order.
    return newList(adapter.search("citizenWorkspaceAccountID = ? ORDER BY cwExternalCaseID",
      accountInfo.getCitizenWorkspaceAccountID()));
  }
}
