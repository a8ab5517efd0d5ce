package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ExternalCitizenMessageDAOImpl.class)
public interface ExternalCitizenMessageDAO extends StandardDAO<ExternalCitizenMessage> {

  /** The messages of the account's user in effect today (not yet expired), latest first. */
  List<ExternalCitizenMessage> listPertinentByCWAccountID(long citizenWorkspaceAccountID);
}
