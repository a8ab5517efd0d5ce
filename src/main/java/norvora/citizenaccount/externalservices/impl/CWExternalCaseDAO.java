/*
 * Data access for external cases: the standard lookups plus a listing of one citizen workspace
 * account's cases, bound by Guice to CWExternalCaseDAOImpl.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.util.persistence.StandardDAO;

import java.util.List;

@ImplementedBy(CWExternalCaseDAOImpl.class)
public interface CWExternalCaseDAO extends StandardDAO<CWExternalCase> {

  List<CWExternalCase> listByCitizenWorkspaceAccount(CitizenWorkspaceAccountInfo accountInfo);
}
