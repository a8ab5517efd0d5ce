/*
 * Adds to the standard data access for workspace locales a query for the active ones.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

@ImplementedBy(CitizenWorkspaceLocaleDAOImpl.class)
public interface CitizenWorkspaceLocaleDAO extends StandardDAO<CitizenWorkspaceLocale> {

  List<CitizenWorkspaceLocale> listActive();
}
