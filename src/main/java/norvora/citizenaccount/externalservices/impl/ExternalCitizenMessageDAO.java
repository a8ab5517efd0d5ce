package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Takes the raw account ID, unlike CWExternalCaseDAO, which takes the account info object.
 */
@ImplementedBy(ExternalCitizenMessageDAOImpl.class)
public interface ExternalCitizenMessageDAO extends StandardDAO<ExternalCitizenMessage> {

  /**
   * The messages of the account's user in effect today (not yet expired), latest first.
   */
  List<ExternalCitizenMessage> listPertinentByCWAccountID(long citizenWorkspaceAccountID);
}
