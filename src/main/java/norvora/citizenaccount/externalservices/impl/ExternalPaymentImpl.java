/*
 * Entity for one external payment row; it finds the citizen workspace account the payment was made
 * to from the account ID stored in the row.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.externalservices.struct.ExternalPaymentDtls;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.util.exception.AppException;

class ExternalPaymentImpl extends PlainEntityImpl<ExternalPaymentDtls> implements ExternalPayment {

  @Inject
  private CitizenWorkspaceAccountDAO citizenWorkspaceAccountDAO;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  protected ExternalPaymentImpl() {
  }

  @Override
  public CitizenWorkspaceAccountInfo getRelatedCWAccount() throws AppException {
    // Two steps: the account DAO fetches the account by the stored ID to get its username, then
    // the account manager reads the account info by that username.
    return citizenWorkspaceAccountManager.readAccountBy(
      citizenWorkspaceAccountDAO.get(getDtls().citizenWorkspaceAccountID).getUsername());
  }
}
