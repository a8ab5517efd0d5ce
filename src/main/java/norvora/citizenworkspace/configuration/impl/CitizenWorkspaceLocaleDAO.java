package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(CitizenWorkspaceLocaleDAOImpl.class)
public interface CitizenWorkspaceLocaleDAO extends StandardDAO<CitizenWorkspaceLocale> {

  List<CitizenWorkspaceLocale> listActive();
}
