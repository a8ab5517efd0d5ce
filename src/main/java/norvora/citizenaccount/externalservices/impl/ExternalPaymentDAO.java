package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Searches by the raw account ID; ExternalPaymentHelper passes the ID taken from the account info.
 */
@ImplementedBy(ExternalPaymentDAOImpl.class)
public interface ExternalPaymentDAO extends StandardDAO<ExternalPayment> {

  /**
   * The payments made to the user of the account, latest first.
   */
  List<ExternalPayment> searchByCitizenWorkspaceAccountID(long citizenWorkspaceAccountID);
}
