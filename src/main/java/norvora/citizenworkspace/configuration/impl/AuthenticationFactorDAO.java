package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(AuthenticationFactorDAOImpl.class)
public interface AuthenticationFactorDAO extends StandardDAO<AuthenticationFactor> {

  List<AuthenticationFactor> searchActive();
}
