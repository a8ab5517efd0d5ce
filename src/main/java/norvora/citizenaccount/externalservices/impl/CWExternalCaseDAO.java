package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.util.persistence.StandardDAO;

@ImplementedBy(CWExternalCaseDAOImpl.class)
public interface CWExternalCaseDAO extends StandardDAO<CWExternalCase> {

  List<CWExternalCase> listByCitizenWorkspaceAccount(CitizenWorkspaceAccountInfo accountInfo);
}
