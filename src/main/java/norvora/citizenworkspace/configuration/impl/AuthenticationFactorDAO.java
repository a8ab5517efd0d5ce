/*
 * Adds to the standard data access for authentication factors a query for the active ones.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

@ImplementedBy(AuthenticationFactorDAOImpl.class)
public interface AuthenticationFactorDAO extends StandardDAO<AuthenticationFactor> {

  List<AuthenticationFactor> searchActive();
}
