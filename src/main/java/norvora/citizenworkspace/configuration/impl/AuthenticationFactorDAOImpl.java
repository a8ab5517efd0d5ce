/*
 * Reads AuthenticationFactor rows through a TableAdapter, and its query returns rows whose
 * recordStatus is the NORMAL code.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.AuthenticationFactorDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class AuthenticationFactorDAOImpl
  extends StandardDAOImpl<AuthenticationFactor, AuthenticationFactorDtls>
  implements AuthenticationFactorDAO {

  /**
   * Static adapter for the AuthenticationFactor table, keyed on authenticationFactorID and handed
   * to the superclass.
   */
  private static final TableAdapter<AuthenticationFactorDtls> adapter =
    new TableAdapter<AuthenticationFactorDtls>(AuthenticationFactorDtls.class,
      "AuthenticationFactor", "authenticationFactorID");

  protected AuthenticationFactorDAOImpl() {
    super(adapter, AuthenticationFactor.class);
  }

  @Override
  public List<AuthenticationFactor> searchActive() {
    // Sorted by ID, not by the displayOrder field, so factors with IDs 8 and 2 come back as 2 then
    // 8 whatever their display orders are.
    return newList(adapter.search("recordStatus = ? ORDER BY authenticationFactorID",
      RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
