/*
 * Reads navigator link records through the generated adapter, always passing the NORMAL record
 * status code so logically deleted links are left out, and wraps the raw results as
 * CWNavigatorLink objects with the base class's newSet or newList. The two-argument
 * readByEntityAndTypeAndNavigator works out the entity type from the entity's class and then
 * delegates to the three-key query.
 */
package norvora.citizenworkspace.navigator.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.codetable.impl.CwEntityTypeEntry;
import norvora.citizenworkspace.entity.impl.CWNavigatorLinkAdapter;
import norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Entity;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;
import java.util.Set;

/**
 * DAO implementation responsible for interactions with navigator links.
 */
@Singleton
class CWNavigatorLinkDAOImpl
  extends StandardDAOImpl<CWNavigatorLink, CWNavigatorLinkDtls>
  implements CWNavigatorLinkDAO {

  /**
   * Static so one adapter serves both the base class, which receives it in the constructor, and
   * the search methods here.
   */
  private static final CWNavigatorLinkAdapter entityAdapter =
    new CWNavigatorLinkAdapter();

  private final CWNavigatorLinkTypeHelper cwNavigatorTypeHelper =
    new CWNavigatorLinkTypeHelper();

  protected CWNavigatorLinkDAOImpl() {
    super(entityAdapter, CWNavigatorLink.class);
  }

  @Override
  public Set<CWNavigatorLink> readByEntityAndType(Entity<Long> entity,
    CwEntityTypeEntry entityType) throws AppException, InformationalException {

    // Both keys are needed because a link stores its process entity as an ID plus a type code
    // rather than as a typed reference.
    return newSet(entityAdapter.searchByEntityTypeAndID(entity.getID(),
      entityType.getCode(), RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<CWNavigatorLink> readByNavigator(ConcernRole navigator)
    throws AppException, InformationalException {
    return newList(entityAdapter.searchByNavigatorID(navigator.getID(),
      RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public Set<CWNavigatorLink> readByEntityAndTypeAndNavigator(
    Entity<Long> entity, CwEntityTypeEntry entityType, ConcernRole navigator)
    throws AppException, InformationalException {
    return newSet(
      entityAdapter.searchByEntityTypeAndIDAndNavigator(entity.getID(),
        entityType.getCode(), navigator.getID(),
        RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public Set<CWNavigatorLink> readByEntityAndTypeAndNavigator(
    Entity<Long> entity, ConcernRole navigator)
    throws AppException, InformationalException {

    // The type comes from the entity's Java class, for example an IntakeApplication yields INTAKE,
    // so callers need not supply it.
    return this.readByEntityAndTypeAndNavigator(entity,
      cwNavigatorTypeHelper.getEntityTypeForEntity(entity), navigator);

  }

}
