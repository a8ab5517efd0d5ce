package norvora.citizenworkspace.navigator.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.CwEntityTypeEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Entity;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;
import java.util.Set;

/**
 * DAO responsible for interactions with navigator links.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(CWNavigatorLinkDAOImpl.class)
public interface CWNavigatorLinkDAO extends StandardDAO<CWNavigatorLink> {

  /**
   * Retrieve the set of CW navigator links which are linked to this entity and entity type.
   *
   * @param entity the entity
   * @param entityType the type of the entity
   * @return the set of navigator links linking to this entity
   * @throws AppException
   *           Generic exception signature.
   * @throws InformationalException
   *           Generic exception signature.
   */
  Set<CWNavigatorLink> readByEntityAndType(Entity<Long> entity,
    CwEntityTypeEntry entityType) throws AppException, InformationalException;

  /**
   *
   * Retrieve the set of CW navigator links which are linked to this entity and
   * entity type and where the navigator is the specified concern role.
   *
   * @param entity     the entity
   * @param entityType the type of the entity
   * @param navigator  the concern role for the navigator
   * @return the set of navigator links linking to this entity
   * @throws AppException
   *           Generic exception signature.
   * @throws InformationalException
   *           Generic exception signature.
   */
  Set<CWNavigatorLink> readByEntityAndTypeAndNavigator(Entity<Long> entity,
    CwEntityTypeEntry entityType, ConcernRole navigator)
    throws AppException, InformationalException;

  /**
   * Retrieve the set of CW navigator links which are linked to this entity and
   * where the navigator is the specified concern role.
   *
   * @param entity    the entity
   * @param navigator the concern role for the navigator
   * @return the set of navigator links linking to this entity
   * @throws AppException
   *           Generic exception signature.
   * @throws InformationalException
   *           Generic exception signature.
   */
  Set<CWNavigatorLink> readByEntityAndTypeAndNavigator(Entity<Long> entity,
    ConcernRole navigator) throws AppException, InformationalException;

  /**
   * Read all links for a user with an associated concern role.
   *
   * @param navigatorCR The concern role for the user.
   * @return The list of all links where the CR is a navigator.
   *
   * @throws AppException
   *           Generic exception signature.
   * @throws InformationalException
   *           Generic exception signature.
   */
  List<CWNavigatorLink> readByNavigator(ConcernRole navigatorCR)
    throws AppException, InformationalException;

}
