package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Guice uses ScreeningTypeDAOImpl unless another binding is given for this interface.
 */
@ImplementedBy(ScreeningTypeDAOImpl.class)
public interface ScreeningTypeDAO extends StandardDAO<ScreeningType> {

  /**
   * The active screening types whose screening script is the script.
   */
  List<ScreeningType> listActiveByScreeningScriptID(String scriptID);

  /**
   * The active screening types whose filter screening script is the script.
   */
  List<ScreeningType> listActiveByFilterScriptID(String scriptID);
}
