package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.MotivationStateEntry;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(MotivationDAOImpl.class)
public interface MotivationDAO extends StandardDAO<Motivation> {

  /**
   * Reads the motivations in a given state which are related to a given
   * username.
   * 
   * @param username The userID which the motivation is related to
   * @param state The state of the motivation
   * @return Matching Motivation instances
   * @throws InformationalException If a problem occurred
   * @throws AppException If a problem occurred
   */
  public List<Motivation> readRecentActiveMotivationForUser(String username,
    MotivationStateEntry state) throws AppException, InformationalException;

  /**
   * Returns null when no motivation matches, and applies an access check to the motivation found.
   */
  public Motivation readByScriptExecution(IEGScriptExecution execution);

  /**
   * Unlike get, the list reads here apply no per-user access check.
   */
  public List<Motivation> readByDatastoreID(long datastoreID) throws AppException, InformationalException;

  /**
   * state is the code value of a MotivationStateEntry.
   */
  public List<Motivation> readByState(String state) throws AppException, InformationalException;

}
